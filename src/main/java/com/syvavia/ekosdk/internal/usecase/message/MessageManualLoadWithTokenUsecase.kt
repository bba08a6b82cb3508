/*
 * Loads a page of channel messages identified by a token and returns the repository's
 * CommentLoadResult. Filters are forwarded in the same order as execute's parameters. The message
 * type is reduced to its apiKey string, or to null when type is null.
 */
package com.syvavia.ekosdk.internal.usecase.message

import com.elvivik.socialcloud.sdk.chat.data.message.MessageRepository
import com.elvivik.socialcloud.sdk.chat.message.AmityMessage
import com.elvivik.socialcloud.sdk.core.AmityTags
import com.syvavia.ekosdk.internal.repository.comment.CommentLoadResult
import io.reactivex.rxjava3.core.Single

internal class MessageManualLoadWithTokenUsecase {
    fun execute(channelId: String,
                stackFromEnd: Boolean,
                parentId: String?,
                isFilterByParentId: Boolean,
                isDeleted: Boolean?,
                includingTags: AmityTags,
                excludingTags: AmityTags,
                type: AmityMessage.DataType?,
                token: String): Single<CommentLoadResult> {

        // No limit is passed here, so loadMessages decides the page size.
        return MessageRepository().loadMessages(
                channelId,
                stackFromEnd,
                parentId,
                isFilterByParentId,
                isDeleted,
                includingTags,
                excludingTags,
                type?.apiKey,
                token
        )
    }
}
