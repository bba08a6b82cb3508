/*
 * Converts a list of comment DTOs to comment entities one by one through the shared
 * EkoCommentMapper instance, keeping the list's order and size.
 */
package com.elvivik.socialcloud.sdk.social.data.comment

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.syvavia.ekosdk.internal.api.dto.EkoCommentDto
import com.syvavia.ekosdk.internal.api.mapper.EkoCommentMapper
import com.syvavia.ekosdk.internal.entity.CommentEntity

internal class CommentEntityMapper : EntityMapper<EkoCommentDto, CommentEntity>() {
    override fun map(list: List<EkoCommentDto>): List<CommentEntity> {
        return list.map { dto -> EkoCommentMapper.MAPPER.map(dto) }
    }
}
