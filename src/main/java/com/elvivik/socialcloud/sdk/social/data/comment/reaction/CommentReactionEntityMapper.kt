/*
 * Flattens the current user's reactions from every comment DTO into one list of reaction entities.
 * Each entity is built by ReactionRepository with the COMMENT reference type and that comment's
 * id.
 */
package com.elvivik.socialcloud.sdk.social.data.comment.reaction

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.elvivik.socialcloud.sdk.core.data.reaction.ReactionRepository
import com.elvivik.socialcloud.sdk.core.reaction.ReactionReferenceType
import com.syvavia.ekosdk.internal.api.dto.EkoCommentDto
import com.syvavia.ekosdk.internal.data.model.EkoReactionEntity

class CommentReactionEntityMapper: EntityMapper<EkoCommentDto, EkoReactionEntity>() {
    override fun map(list: List<EkoCommentDto>): List<EkoReactionEntity> {
        val reactions: ArrayList<EkoReactionEntity> = ArrayList()
        list.forEach {
            // A null myReactions adds nothing for that comment, and the output follows input
            // order. For example, comments with 2 and 1 reactions yield 3 entities, and the first
            // two come from the first comment.
            it.myReactions?.map { reaction ->
                ReactionRepository().createMyReaction(
                    ReactionReferenceType.COMMENT,
                    it.commentId,
                    reaction!!
                )
            }?.let { myReactions ->
                reactions.addAll(myReactions)
            }
        }
        return reactions
    }

}
