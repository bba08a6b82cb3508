/*
 * Turns each user DTO into a new EkoUserFlag that holds just its userId and flag, in the same
 * order; an empty list gives an empty list.
 */
package com.elvivik.socialcloud.sdk.core.data.user.flag

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.syvavia.ekosdk.internal.api.dto.EkoUserDto
import com.syvavia.ekosdk.internal.data.model.EkoUserFlag

class UserFlagEntityMapper: EntityMapper<EkoUserDto, EkoUserFlag>() {

    override fun map(list: List<EkoUserDto>): List<EkoUserFlag> {
        return list.map { dto ->
            EkoUserFlag().apply {
                userId = dto.userId
                flag = dto.flag
            }
        }
    }
}
