/*
 * Deletes a message by id and returns MessageRepository's Completable unchanged, so both success
 * and errors come straight from the repository.
 */
package com.syvavia.ekosdk.internal.usecase.message

import com.elvivik.socialcloud.sdk.chat.data.message.MessageRepository
import io.reactivex.rxjava3.core.Completable

internal class MessageDeleteUseCase {

    fun execute(messageId: String): Completable {
        return MessageRepository().deleteMessage(messageId)
    }
}
