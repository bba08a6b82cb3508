/*
 * Unflags one message by id through a new MessageRepository and returns its Completable.
 */
package com.syvavia.ekosdk.internal.usecase.message

import com.elvivik.socialcloud.sdk.chat.data.message.MessageRepository

import io.reactivex.rxjava3.core.Completable

internal class UnFlagMessageUseCase {
    fun execute(messageId: String): Completable {
        return MessageRepository().unflagMessage(messageId)
    }
}
