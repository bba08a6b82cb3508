/*
 * Reads the messages of a channel from MessageRepository with the query's filters, keeps only the
 * loaded ids while more pages remain, and composes each kept message through
 * MessageComposerUseCase, in the repository's order.
 */
package com.syvavia.ekosdk.internal.usecase.message

import com.elvivik.socialcloud.sdk.chat.data.message.MessageRepository
import com.elvivik.socialcloud.sdk.chat.domain.message.MessageComposerUseCase
import com.elvivik.socialcloud.sdk.chat.message.AmityMessage
import com.elvivik.socialcloud.sdk.core.AmityTags
import io.reactivex.rxjava3.core.Flowable

internal class MessageManualQueryUseCase {

    /**
     * Observes the cached messages of the query. While more pages can be loaded, only the messages
     * of the loaded pages ([ids]) are emitted; once the last page is in, every cached message that
     * matches is emitted, so messages created later join the list.
     */
    fun execute(
        channelId: String,
        parentId: String?,
        isFilterByParentId: Boolean,
        isDeleted: Boolean?,
        includingTags: AmityTags,
        excludingTags: AmityTags,
        type: AmityMessage.DataType?,
        ids: List<String>,
        hasMore: Boolean
    ): Flowable<List<AmityMessage>> {
        // The type is sent as its apiKey, and a null type is passed on as null.
        return MessageRepository().observeMessages(
            channelId,
            isFilterByParentId,
            parentId,
            includingTags,
            excludingTags,
            isDeleted,
            type?.apiKey
        ).map { messages ->
            messages
                .filter { !hasMore || ids.contains(it.getMessageId()) }
                .map { MessageComposerUseCase().execute(it) }
        }
    }
}
