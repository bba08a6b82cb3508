/*
 * Lists reactions on one comment as a paged list by asking a new ReactionRepository for the
 * COMMENT reference type. A null reactionName is passed through unchanged.
 */
package com.syvavia.ekosdk.internal.usecase.comment

import androidx.paging.PagedList

import com.elvivik.socialcloud.sdk.core.data.reaction.ReactionRepository
import com.elvivik.socialcloud.sdk.core.reaction.AmityReaction
import com.elvivik.socialcloud.sdk.core.reaction.ReactionReferenceType

import io.reactivex.rxjava3.core.Flowable

internal class CommentReactionListQueryUseCase {

    fun execute(
        commentId: String,
        reactionName: String?
    ): Flowable<PagedList<AmityReaction>> {
        return ReactionRepository().getReactionCollection(
            ReactionReferenceType.COMMENT,
            commentId,
            reactionName
        )
    }
}
