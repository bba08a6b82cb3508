/*
 * Forwards a message edit to a new MessageRepository and returns its Completable.
 */
package com.syvavia.ekosdk.internal.usecase.message

import com.elvivik.socialcloud.sdk.chat.data.message.MessageRepository
import com.elvivik.socialcloud.sdk.core.AmityTags
import com.elvivik.socialcloud.sdk.core.mention.AmityMentioneeTarget
import com.google.gson.JsonObject

import io.reactivex.rxjava3.core.Completable

internal class MessageUpdateUseCase  {
    fun execute(
        messageId: String,
        data: JsonObject?,
        tags: AmityTags?,
        metadata: JsonObject?,
        mentionees: List<AmityMentioneeTarget>?
    ): Completable {
        // Each nullable field is passed on unchanged, and updateMessage decides how a null is
        // treated.
        return MessageRepository().updateMessage(messageId, data, tags, metadata, mentionees)
    }
}
