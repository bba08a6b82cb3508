/*
 * Requests the first page of channel messages with a caller-chosen limit and returns the
 * repository's CommentLoadResult. Filters are forwarded in the same order as execute's parameters.
 * The message type is the only exception: it is passed as its apiKey string, or as null when no
 * type is given. MessageManualLoadWithTokenUsecase takes a token where this class takes a limit.
 */
package com.syvavia.ekosdk.internal.usecase.message

import com.elvivik.socialcloud.sdk.chat.data.message.MessageRepository
import com.elvivik.socialcloud.sdk.chat.message.AmityMessage
import com.elvivik.socialcloud.sdk.core.AmityTags
import com.syvavia.ekosdk.internal.repository.comment.CommentLoadResult
import io.reactivex.rxjava3.core.Single

internal class MessageManualFirstPageLoadUseCase {
    fun execute(channelId: String,
                stackFromEnd: Boolean,
                parentId: String?,
                isFilterByParentId: Boolean,
                isDeleted: Boolean?,
                includingTags: AmityTags,
                excludingTags: AmityTags,
                type: AmityMessage.DataType?,
                limit: Int): Single<CommentLoadResult> {

        return MessageRepository().loadFirstPageMessages(
                channelId,
                stackFromEnd,
                parentId,
                isFilterByParentId,
                isDeleted,
                includingTags,
                excludingTags,
                type?.apiKey,
                limit
        )
    }
}
