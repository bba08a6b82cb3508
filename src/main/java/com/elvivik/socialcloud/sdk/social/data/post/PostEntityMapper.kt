/*
 * Converts a list of post DTOs into post entities with the shared post mapper.
 */
package com.elvivik.socialcloud.sdk.social.data.post

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.syvavia.ekosdk.internal.PostEntity
import com.syvavia.ekosdk.internal.api.dto.EkoPostDto
import com.syvavia.ekosdk.internal.api.mapper.EkoPostMapper

internal class PostEntityMapper : EntityMapper<EkoPostDto, PostEntity>() {

    override fun map(list: List<EkoPostDto>): List<PostEntity> {
        return list.map {
            // Entities keep the DTOs' order; the cast throws if the mapper returns another type.
            EkoPostMapper.MAPPER.map(it) as PostEntity
        }
    }
}
