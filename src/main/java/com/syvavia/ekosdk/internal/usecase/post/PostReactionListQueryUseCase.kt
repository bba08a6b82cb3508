/*
 * Returns a paged stream of reactions on one post, built by a new ReactionRepository with the
 * reference type fixed to POST.
 */
package com.syvavia.ekosdk.internal.usecase.post

import androidx.paging.PagedList

import com.elvivik.socialcloud.sdk.core.data.reaction.ReactionRepository
import com.elvivik.socialcloud.sdk.core.reaction.AmityReaction
import com.elvivik.socialcloud.sdk.core.reaction.ReactionReferenceType

import io.reactivex.rxjava3.core.Flowable

class PostReactionListQueryUseCase {

    /**
     * A null reactionName is forwarded as is; how it filters the list is left to the repository.
     */
    fun execute(postId: String, reactionName: String?): Flowable<PagedList<AmityReaction>> {
        return ReactionRepository().getReactionCollection(ReactionReferenceType.POST, postId, reactionName)
    }

}
