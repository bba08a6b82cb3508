/*
 * Turns post DTOs into flag records one for one, in input order, copying only each post's id and
 * flag; an empty input gives an empty list.
 */
package com.elvivik.socialcloud.sdk.social.data.post.flag

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.syvavia.ekosdk.internal.api.dto.EkoPostDto
import com.syvavia.ekosdk.internal.data.model.EkoPostFlag

class PostFlagEntityMapper : EntityMapper<EkoPostDto, EkoPostFlag>() {

    override fun map(list: List<EkoPostDto>): List<EkoPostFlag> {
        return list.map {
            EkoPostFlag().apply {
                postId = it.postId
                flag = it.flag
            }
        }
    }
}
