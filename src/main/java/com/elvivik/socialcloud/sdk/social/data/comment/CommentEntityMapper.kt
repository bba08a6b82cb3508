package com.elvivik.socialcloud.sdk.social.data.comment

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.syvavia.ekosdk.internal.api.dto.EkoCommentDto
import com.syvavia.ekosdk.internal.api.mapper.EkoCommentMapper
import com.syvavia.ekosdk.internal.entity.CommentEntity

/**
 * Maps each DTO one to one, so the result keeps the input's size and order.
 */
internal class CommentEntityMapper : EntityMapper<EkoCommentDto, CommentEntity>() {
    override fun map(list: List<EkoCommentDto>): List<CommentEntity> {
        // Null entries are handed to EkoCommentMapper unchanged, so how a null DTO maps is up to
        // that mapper.
        return list.map { dto -> EkoCommentMapper.MAPPER.map(dto) }
    }
}
