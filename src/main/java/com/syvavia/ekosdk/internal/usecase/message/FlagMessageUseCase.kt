/*
 * Flags a message by id and returns MessageRepository's Completable unchanged, with no extra
 * mapping.
 */
package com.syvavia.ekosdk.internal.usecase.message

import com.elvivik.socialcloud.sdk.chat.data.message.MessageRepository
import io.reactivex.rxjava3.core.Completable

internal class FlagMessageUseCase {

    fun execute(messageId: String): Completable {
        return MessageRepository().flagMessage(messageId)
    }
}
