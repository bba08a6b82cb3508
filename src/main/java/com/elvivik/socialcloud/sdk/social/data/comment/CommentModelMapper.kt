/*
 * Converts a stored CommentEntity into the public AmityComment model field by field, under the
 * shared ModelMapper contract that the local data store uses when it returns comments.
 */
package com.elvivik.socialcloud.sdk.social.data.comment

import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.core.data.mention.LegacyMentioneeModelMapper
import com.elvivik.socialcloud.sdk.social.comment.AmityComment
import com.syvavia.ekosdk.internal.entity.CommentEntity

class CommentModelMapper : ModelMapper<CommentEntity, AmityComment>() {

    /**
     * The entity's rawData becomes data, and mentionees pass through LegacyMentioneeModelMapper.
     * The user is set to null, so the returned comment carries no author object, only userId.
     */
    override fun map(entity: CommentEntity): AmityComment {
        return AmityComment(
            commentId = entity.commentId,
            referenceType = entity.referenceType,
            referenceId = entity.referenceId,
            userId = entity.userId,
            parentId = entity.parentId,
            rootId = entity.rootId,
            dataType = entity.dataType,
            data = entity.rawData,
            metadata = entity.metadata,
            childrenNumber = entity.childrenNumber,
            flagCount = entity.flagCount,
            reactionCount = entity.reactionCount,
            myReactions = entity.myReactions,
            reactions = entity.reactions,
            isDeleted = entity.isDeleted,
            editedAt = entity.editedAt,
            createdAt = entity.createdAt,
            updatedAt = entity.updatedAt,
            syncState = entity.syncState,
            mentionees = LegacyMentioneeModelMapper().map(entity.mentionees),
            user = null,
            path = entity.path
        )
    }
}
