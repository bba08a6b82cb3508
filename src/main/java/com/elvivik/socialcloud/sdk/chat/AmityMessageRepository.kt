package com.elvivik.socialcloud.sdk.chat

import com.elvivik.socialcloud.sdk.chat.message.AmityMessage
import com.elvivik.socialcloud.sdk.chat.message.AmityMessageCreateTargeter
import com.elvivik.socialcloud.sdk.chat.message.AmityMessageQuery
import com.elvivik.socialcloud.sdk.core.reaction.AmityMessageReactionQuery
import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.internal.usecase.message.MessageDeleteUseCase
import com.syvavia.ekosdk.internal.usecase.message.MessageLiveObjectUseCase
import io.reactivex.Completable
import io.reactivex.Flowable

/**
 * Each method builds a new builder or use case, so the repository holds no state of its own.
 */
class AmityMessageRepository {

    /**
     * Get messages that have been sent to a specific channel.
     *
     * @param channelId a channel for messages
     */
    fun getMessages(channelId: String): AmityMessageQuery.Builder {
        // The returned builder already has its channel set, and the caller finishes the query and
        // builds it.
        return AmityMessageQuery.Builder().channelId(channelId)
    }

    /**
     * Get a specific message using its id (pk).
     *
     * @param messageId a message id to query.
     */
    fun getMessage(messageId: String): Flowable<AmityMessage> {
        // The live object is turned into an RxJava 2 Flowable here, so callers get the same stream
        // type as the rest of this API.
        return MessageLiveObjectUseCase().execute(messageId).toV2()
    }

    /**
     * Create a message targeting a channel.
     *
     * @param channelId a channel for the message.
     */
    fun createMessage(channelId: String): AmityMessageCreateTargeter.Builder {
        return AmityMessageCreateTargeter.Builder().channelId(channelId)
    }

    /**
     * Delete a message using its id (pk).
     *
     * @param messageId a message id to delete
     */
    fun deleteMessage(messageId: String): Completable {
        // The delete result is turned into an RxJava 2 Completable, which completes with no value.
        return MessageDeleteUseCase().execute(messageId).toV2()
    }

    /**
     * Get reaction users of a message using its id (pk).
     *
     * @param messageId a message id to query reaction users.
     */
    fun getReactions(messageId: String): AmityMessageReactionQuery.Builder {
        return AmityMessageReactionQuery.Builder(messageId)
    }

}
