/*
 * Adapts the shared EkoFollowMapper to the EntityMapper contract, so follow-status DTOs from the
 * network can be stored as user follow status entities.
 */
package com.elvivik.socialcloud.sdk.core.data.follow

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.syvavia.ekosdk.internal.api.dto.EkoFollowDto
import com.syvavia.ekosdk.internal.api.mapper.EkoFollowMapper
import com.syvavia.ekosdk.internal.data.model.EkoUserFollowStatusEntity

internal class FollowEntityMapper : EntityMapper<EkoFollowDto, EkoUserFollowStatusEntity>() {

    /**
     * Maps each DTO one-to-one with the shared EkoFollowMapper; order and size match the input,
     * and an empty list gives an empty list.
     */
    override fun map(list: List<EkoFollowDto>): List<EkoUserFollowStatusEntity> {
        // The method reference binds the single shared MAPPER once and uses it for every element.
        return list.map(EkoFollowMapper.MAPPER::map)
    }
}
