/*
 * Exposes the paged reactions on one message as a Flowable by handing the message id and optional
 * reaction name to a new ReactionRepository on each call.
 */
package com.syvavia.ekosdk.internal.usecase.message

import androidx.paging.PagedList

import com.elvivik.socialcloud.sdk.core.data.reaction.ReactionRepository
import com.elvivik.socialcloud.sdk.core.reaction.AmityReaction
import com.elvivik.socialcloud.sdk.core.reaction.ReactionReferenceType
import com.syvavia.ekosdk.EkoObjectRepository

import io.reactivex.rxjava3.core.Flowable

/**
 * Use Case to get reaction list of a message
 */
internal class MessageReactionListQueryUseCase : EkoObjectRepository() {

    fun execute(messageId: String, reactionName: String?): Flowable<PagedList<AmityReaction>> {
        // The reference type is fixed to MESSAGE, so the id is always read as a message id.
        return ReactionRepository().getReactionCollection(
            ReactionReferenceType.MESSAGE,
            messageId,
            reactionName
        )
    }
}
