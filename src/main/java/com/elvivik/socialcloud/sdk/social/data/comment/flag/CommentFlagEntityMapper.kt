/*
 * Builds one flag entity per comment DTO, in input order, copying only the comment id and the
 * server flag.
 */
package com.elvivik.socialcloud.sdk.social.data.comment.flag

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.syvavia.ekosdk.internal.api.dto.EkoCommentDto
import com.syvavia.ekosdk.internal.data.model.EkoCommentFlagEntity

class CommentFlagEntityMapper: EntityMapper<EkoCommentDto, EkoCommentFlagEntity>() {

    override fun map(list: List<EkoCommentDto>): List<EkoCommentFlagEntity> {
        return list.map {
            // localFlag stays at its default here because only the local data store fills it.
            EkoCommentFlagEntity().apply {
                commentId = it.commentId
                flag = it.flag
            }
        }
    }
}
