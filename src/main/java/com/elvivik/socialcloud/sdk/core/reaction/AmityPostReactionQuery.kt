/*
 * Describes a query for the reactions on one post, optionally filtered to a single reaction name.
 * The Builder gathers the post id and the name, build() copies them into an immutable query, and
 * each run creates its own use case whose result toV2 turns into an RxJava 2 Flowable.
 */
package com.elvivik.socialcloud.sdk.core.reaction

import androidx.paging.PagedList
import androidx.paging.PagingData

import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.internal.usecase.post.PostReactionListQueryUseCase
import com.syvavia.ekosdk.internal.usecase.post.ReactionPagingDataUseCase

import io.reactivex.Flowable

/**
 * The private constructor means instances come only from the Builder.
 */
class AmityPostReactionQuery private constructor(private val postId: String, private val reactionName: String) {

    /**
     * Kept for callers of the older PagedList API; getPagingData gives the same reactions as
     * PagingData.
     */
    @Deprecated("Use getPagingData() instead")
    fun query(): Flowable<PagedList<AmityReaction>> {
        // Each call builds a separate use case, so repeated calls do not share a stream.
        return PostReactionListQueryUseCase().execute(postId, reactionName)
                .toV2()
    }

    fun getPagingData(): Flowable<PagingData<AmityReaction>> {
        // This is the same paging use case the message query uses; ReactionReferenceType.POST is
        // what makes postId be read as a post id.
        return ReactionPagingDataUseCase()
                .execute(ReactionReferenceType.POST, postId, reactionName)
                .toV2()
    }

    /**
     * The builder can only be created inside the SDK, which supplies the post id up front.
     */
    class Builder internal constructor(private val postId: String) {

        /**
         * Stays empty unless reactionName is called, and that empty value is passed on as it is.
         */
        private var reactionName = ""

        /**
         * Provide the reaction name to filter only the reactionName in this query
         *
         * @param reactionName Reaction name
         */
        fun reactionName(reactionName: String): Builder {
            this.reactionName = reactionName
            return this
        }

        /**
         * Build the query
         *
         * @return The instance of AmityPostReactionQuery
         */
        fun build(): AmityPostReactionQuery {
            return AmityPostReactionQuery(postId, reactionName)
        }
    }
}
