/*
 * Streams paged message lists for a channel from MessageRepository and passes them through a
 * stateful filter. The filter's state is the wasEmpty field, so one instance shares that state
 * across every Flowable its execute returns.
 */
package com.syvavia.ekosdk.internal.usecase.message

import androidx.paging.PagedList
import com.elvivik.socialcloud.sdk.chat.data.message.MessageRepository
import com.elvivik.socialcloud.sdk.chat.message.AmityMessage
import com.elvivik.socialcloud.sdk.core.AmityTags
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Predicate

internal class GetMessagePagedListUseCase {

    /**
     * Starts true so that the first emission always passes, even when it is empty. Example: the
     * emissions [], [a], [], [b] give pass, pass, drop, pass.
     */
    private var wasEmpty = true

    /**
     * Drops an empty list that follows a non-empty one.
     */
    private val VALID_RESULT = Predicate<PagedList<AmityMessage>> {
        if (it.isEmpty() && !wasEmpty) {
            false
        } else {
            // Updated only for accepted lists. A dropped empty list leaves this false, so further
            // empty lists keep being dropped until a non-empty list arrives.
            wasEmpty = it.isEmpty()
            true
        }
    }

    fun execute(channelId: String,
                stackFromEnd: Boolean,
                parentId: String?,
                isFilterByParentId: Boolean,
                isDeleted: Boolean?,
                includingTags: AmityTags,
                excludingTags: AmityTags,
                type: AmityMessage.DataType?)
            : Flowable<PagedList<AmityMessage>> {

        // Arguments are forwarded in the same order as execute's parameters. The filter applies
        // after the repository builds each PagedList.
        return MessageRepository()
                .getMessagePagedList(
                        channelId,
                        stackFromEnd,
                        parentId,
                        isFilterByParentId,
                        isDeleted,
                        includingTags,
                        excludingTags,
                        type
                )
                .filter(VALID_RESULT)
    }
}
