/*
 * Loads message PagingData for a channel from MessageRepository and maps each page item through
 * MessageComposerUseCase on a background executor. The executor lives in a private companion
 * object, so every instance and every call share the same single thread. As a result, composition
 * work from all streams runs one item at a time. execute takes its arguments in a different order
 * from getMessagePagingData and reorders them when it forwards them.
 */
package com.syvavia.ekosdk.internal.usecase.message

import androidx.paging.PagingData
import androidx.paging.map
import com.elvivik.socialcloud.sdk.chat.data.message.MessageRepository
import com.elvivik.socialcloud.sdk.chat.domain.message.MessageComposerUseCase
import com.elvivik.socialcloud.sdk.chat.message.AmityMessage
import com.elvivik.socialcloud.sdk.core.AmityTags
import io.reactivex.rxjava3.core.Flowable
import java.util.concurrent.Executors

class GetMessagePagingDataUseCase {

    private companion object {
        /**
         * Created once, when the companion object is first initialized, and reused afterwards.
         */
        private val threadExecutor = Executors.newSingleThreadExecutor()
    }

    fun execute(channelId: String,
                parentId: String?,
                includingTags: AmityTags,
                excludingTags: AmityTags,
                isFilterByParentId: Boolean,
                isDeleted: Boolean?,
                stackFromEnd: Boolean,
                type: AmityMessage.DataType?)
            : Flowable<PagingData<AmityMessage>> {

        // The reordering here must match the repository signature. Swapping the parentId and
        // isFilterByParentId positions would change which filter is applied.
        return MessageRepository().getMessagePagingData(
                channelId,
                isFilterByParentId,
                parentId,
                includingTags,
                excludingTags,
                isDeleted,
                stackFromEnd,
                type
        ).map { pagingData ->
            // Every PagingData emission shares one single-thread executor. Composition for that
            // page runs on that executor rather than the emitting thread.
            pagingData.map(threadExecutor) {
                // A new composer is created for each item.
                MessageComposerUseCase().execute(it)
            }
        }
    }
}
