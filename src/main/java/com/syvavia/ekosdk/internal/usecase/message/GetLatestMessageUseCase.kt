/*
 * Observes the latest message of a channel, optionally filtered by deleted state, and runs each
 * emitted AmityMessage through MessageComposerUseCase before passing it on.
 */
package com.syvavia.ekosdk.internal.usecase.message

import com.elvivik.socialcloud.sdk.chat.data.message.MessageRepository
import com.elvivik.socialcloud.sdk.chat.domain.message.MessageComposerUseCase
import com.elvivik.socialcloud.sdk.chat.message.AmityMessage
import io.reactivex.rxjava3.core.Flowable

internal class GetLatestMessageUseCase constructor() {

    fun execute(channelId: String, isDeleted: Boolean?): Flowable<AmityMessage> {
        return MessageRepository().observeLatestMessage(channelId, isDeleted)
            .map {
                // A new composer is built for every emission, so no state is shared between
                // messages.
                MessageComposerUseCase().execute(it)
            }
    }
}
