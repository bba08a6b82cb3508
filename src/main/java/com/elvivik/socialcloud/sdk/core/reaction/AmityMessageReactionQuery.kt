/*
 * Describes a query for the reactions on one message, optionally narrowed to one reaction name.
 * The Builder collects the message id and the name, and build() fixes them in an immutable query.
 * query() and getPagingData() each create a fresh use case and convert its stream to an RxJava 2
 * Flowable with toV2.
 */
package com.elvivik.socialcloud.sdk.core.reaction

import androidx.paging.PagedList
import androidx.paging.PagingData

import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.internal.usecase.message.MessageReactionListQueryUseCase
import com.syvavia.ekosdk.internal.usecase.post.ReactionPagingDataUseCase

import io.reactivex.Flowable

/**
 * The private constructor means instances come only from the Builder.
 */
class AmityMessageReactionQuery private constructor(private val messageId: String, private val reactionName: String) {

    /**
     * Kept for callers of the older PagedList API; getPagingData gives the same reactions as
     * PagingData.
     */
    @Deprecated("Use getPagingData() instead")
    fun query(): Flowable<PagedList<AmityReaction>> {
        // A new use case and a new stream are made on every call, so two calls give two
        // independent streams.
        return MessageReactionListQueryUseCase().execute(messageId, reactionName)
                .toV2()
    }

    fun getPagingData(): Flowable<PagingData<AmityReaction>> {
        // Passing ReactionReferenceType.MESSAGE makes the shared paging use case look up message
        // reactions, with messageId as the reference id.
        return ReactionPagingDataUseCase()
                .execute(ReactionReferenceType.MESSAGE, messageId, reactionName)
                .toV2()
    }

    /**
     * The constructor is internal, so only SDK code can start a builder for a given message id.
     */
    class Builder internal constructor(private val messageId: String) {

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
         * @return The instance of AmityMessageReactionQuery
         */
        fun build(): AmityMessageReactionQuery {
            return AmityMessageReactionQuery(messageId, reactionName)
        }
    }
}
