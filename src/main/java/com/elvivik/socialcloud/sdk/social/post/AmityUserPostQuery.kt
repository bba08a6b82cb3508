/*
 * Collects a user's post filters through a Builder and turns them into a Flowable of paged posts.
 * The built query keeps the values unchanged and passes them to GetUserPostPagingDataUseCase each
 * time getPagingData is called.
 */
package com.elvivik.socialcloud.sdk.social.post

import androidx.paging.ExperimentalPagingApi
import androidx.paging.PagingData

import com.elvivik.socialcloud.sdk.social.feed.AmityPost
import com.elvivik.socialcloud.sdk.social.feed.AmityUserFeedSortOption
import com.syvavia.ekosdk.internal.usecase.post.GetUserPostPagingDataUseCase

import io.reactivex.Flowable

class AmityUserPostQuery {
    private val userId: String
    private val sortOption: AmityUserFeedSortOption
    private val isDeleted: Boolean?
    private val postTypes: List<AmityPost.DataType>

    constructor(
        userId: String,
        sortOption: AmityUserFeedSortOption,
        isDeleted: Boolean?,
        postTypes: List<AmityPost.DataType>
    ) {
        this.userId = userId
        this.sortOption = sortOption
        this.isDeleted = isDeleted
        this.postTypes = postTypes
    }

    /**
     * The query keeps no result of its own, so every call creates a new use case and yields a
     * separate stream.
     */
    @ExperimentalPagingApi
    fun getPagingData(): Flowable<PagingData<AmityPost>> {
        return GetUserPostPagingDataUseCase().execute(userId, sortOption, isDeleted, postTypes)
    }

    class Builder(private val userId: String) {
        /**
         * These defaults give a query sorted by LAST_CREATED, with no deleted filter and an empty
         * type list until a setter changes them.
         */
        private var sortOption = AmityUserFeedSortOption.LAST_CREATED
        /**
         * Null means no deleted filter is requested; only includeDeleted(false) makes it false.
         */
        private var isDeleted: Boolean? = null
        private var postTypes: List<AmityPost.DataType> = emptyList()

        /**
         * sortBy and types return this builder through apply so calls chain, and a later call to
         * the same setter overwrites the earlier value.
         */
        fun sortBy(sortOption: AmityUserFeedSortOption) = apply {
            this.sortOption = sortOption
        }

        fun includeDeleted(includeDeleted: Boolean) = apply {
            if (!includeDeleted) {
                this.isDeleted = false
            }
        }

        fun types(postTypes: List<AmityPost.DataType>) = apply {
            this.postTypes = postTypes
        }

        fun build() = AmityUserPostQuery(userId, sortOption, isDeleted, postTypes)
    }
}
