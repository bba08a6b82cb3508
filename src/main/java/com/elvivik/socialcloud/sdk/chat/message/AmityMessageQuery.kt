/*
 * Holds one set of message filters and hands them to three ways of reading a channel's messages:
 * query() streams a PagedList, getPagingData() streams PagingData, and loader() makes an
 * AmityMessageLoader that is fed page by page. Builder collects the filters. Its channelId setter
 * is internal, so the channel is set inside the SDK before build().
 */
package com.elvivik.socialcloud.sdk.chat.message

import androidx.paging.PagedList
import androidx.paging.PagingData
import com.elvivik.socialcloud.sdk.core.AmityTags
import com.elvivik.socialcloud.sdk.core.ExperimentalAmityApi
import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.internal.usecase.message.GetMessagePagedListUseCase
import com.syvavia.ekosdk.internal.usecase.message.GetMessagePagingDataUseCase
import io.reactivex.Flowable

class AmityMessageQuery internal constructor(
    private val channelId: String,
    private val stackFromEnd: Boolean,
    private val parentId: String?,
    private val isFilterByParentId: Boolean,
    private var isDeleted: Boolean?,
    private val includingTags: AmityTags,
    private val excludingTags: AmityTags,
    private val type: AmityMessage.DataType?,
) {
    /**
     * Query and observe a list of message
     */
    fun query(): Flowable<PagedList<AmityMessage>> {
        return GetMessagePagedListUseCase().execute(
            channelId,
            stackFromEnd,
            parentId,
            isFilterByParentId,
            isDeleted,
            includingTags,
            excludingTags,
            type,
        ).toV2()
    }

    /**
     * Manual load messages
     */
    @ExperimentalAmityApi
    fun loader(): AmityMessageLoader {
        // The loader is built from the same filter values as query().
        return AmityMessageLoader(
            channelId,
            stackFromEnd,
            parentId,
            isFilterByParentId,
            isDeleted,
            includingTags,
            excludingTags,
            type
        )
    }

    fun getPagingData(): Flowable<PagingData<AmityMessage>> {
        // The arguments are positional and come in a different order than for the other use cases
        // here, so keep them matched to this use case's parameters.
        return GetMessagePagingDataUseCase().execute(
            channelId,
            parentId,
            includingTags,
            excludingTags,
            isFilterByParentId,
            isDeleted,
            stackFromEnd,
            type,
        ).toV2()
    }

    class Builder {
        /**
         * build() throws UninitializedPropertyAccessException if channelId() was never called.
         */
        private lateinit var channelId: String
        /**
         * By default the newest messages are loaded first.
         */
        private var stackFromEnd: Boolean = true
        private var parentId: String? = null
        private var isFilterByParentId = false
        private var includingTags = AmityTags()
        private var excludingTags = AmityTags()
        /**
         * Stays null unless includeDeleted(false) is called, and null is passed on as is.
         */
        private var isDeleted : Boolean? = null
        private var type: AmityMessage.DataType? = null

        /**
         * Set ID of the channel which we want to observe the message list of
         */
        internal fun channelId(channelId: String): Builder = apply {
            this.channelId = channelId
        }

        fun includeDeleted(includeDeleted: Boolean): Builder = apply {
            // A value of true leaves the field untouched, so after includeDeleted(false) a later
            // includeDeleted(true) does not bring back null.
            if (!includeDeleted) {
                this.isDeleted = false
            }
        }

        /**
         * Set flag to tell whether it should open channel latest message first
         * If [stackFromEnd] is true, it will start get the first page of latest message
         * If [stackFromEnd] is false, it will start get the first page of first message from the top
         */
        fun stackFromEnd(stackFromEnd: Boolean): Builder = apply {
            this.stackFromEnd = stackFromEnd
        }

        fun parentId(parentId: String?): Builder = apply {
            this.parentId = parentId
            // The filter is turned on even when parentId is null, which differs from never calling
            // this method, where the flag stays false.
            this.isFilterByParentId = true
        }

        fun includingTags(includingTags: AmityTags): Builder = apply {
            this.includingTags = includingTags
        }

        fun excludingTags(excludingTags: AmityTags): Builder = apply {
            this.excludingTags = excludingTags
        }

        fun type(type: AmityMessage.DataType): Builder = apply {
            this.type = type
        }

        fun build(): AmityMessageQuery {
            // Every filter that was not set keeps its default from the fields above: newest first,
            // no parent filter, and empty including and excluding tags.
            return AmityMessageQuery(
                channelId = channelId,
                stackFromEnd = stackFromEnd,
                parentId = parentId,
                isFilterByParentId = isFilterByParentId,
                isDeleted = isDeleted,
                includingTags = includingTags,
                excludingTags = excludingTags,
                type = type
            )
        }
    }
}
