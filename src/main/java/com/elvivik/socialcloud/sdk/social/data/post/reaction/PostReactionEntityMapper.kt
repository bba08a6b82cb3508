/*
 * Builds the current user's reaction entities from post DTOs, one POST reaction per name in each
 * post's myReactions, flattened into a single list in post order.
 */
package com.elvivik.socialcloud.sdk.social.data.post.reaction

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.elvivik.socialcloud.sdk.core.data.reaction.ReactionRepository
import com.elvivik.socialcloud.sdk.core.reaction.ReactionReferenceType
import com.syvavia.ekosdk.internal.api.dto.EkoPostDto
import com.syvavia.ekosdk.internal.data.model.EkoReactionEntity

class PostReactionEntityMapper: EntityMapper<EkoPostDto, EkoReactionEntity>() {

    override fun map(list: List<EkoPostDto>): List<EkoReactionEntity> {
        val reactions = arrayListOf<EkoReactionEntity>()

        // A new ReactionRepository is created for each reaction name.
        list.forEach { post ->
            val myReactions = post.myReactions?.map { reactionName ->
                ReactionRepository().createMyReaction(ReactionReferenceType.POST, post.postId, reactionName!!)
            }
            // A post whose myReactions is null adds nothing, so the result can be shorter than the
            // input, or empty.
            myReactions?.let { reactions.addAll(it) }
        }

        return reactions
    }
}
