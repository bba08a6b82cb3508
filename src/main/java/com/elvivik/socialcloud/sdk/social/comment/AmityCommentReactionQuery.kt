/*
 * Lists the reactions on one comment, through either a deprecated PagedList stream or a PagingData
 * stream, both converted to io.reactivex Flowable. Only the nested Builder can create it, taking
 * the comment id up front and an optional reaction name.
 */
package com.elvivik.socialcloud.sdk.social.comment

import androidx.paging.PagedList
import androidx.paging.PagingData

import com.elvivik.socialcloud.sdk.core.reaction.AmityReaction
import com.elvivik.socialcloud.sdk.core.reaction.ReactionReferenceType
import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.internal.usecase.comment.CommentReactionListQueryUseCase
import com.syvavia.ekosdk.internal.usecase.post.ReactionPagingDataUseCase

import io.reactivex.Flowable

class AmityCommentReactionQuery private constructor(private val commentId: String, private val reactionName: String) {

    @Deprecated("Use getPagingData() instead")
    fun query(): Flowable<PagedList<AmityReaction>> {
        return CommentReactionListQueryUseCase().execute(commentId, reactionName)
                .toV2()
    }

    fun getPagingData(): Flowable<PagingData<AmityReaction>> {
        // Uses the shared reaction paging use case and tells it that the reference is a COMMENT.
        return ReactionPagingDataUseCase()
                .execute(ReactionReferenceType.COMMENT, commentId, reactionName)
                .toV2()
    }

    class Builder internal constructor(private val commentId: String) {

        /**
         * Passed unchanged to both queries, and the last reactionName() call before build()
         * decides its value.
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
         * @return The instance of AmityCommentReactionQuery
         */
        fun build(): AmityCommentReactionQuery {
            return AmityCommentReactionQuery(commentId, reactionName)
        }
    }
}
