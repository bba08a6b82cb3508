/*
 * Describes a user feed query and runs it either as a deprecated paged list or as paging data. The
 * builder collects a sort order and a deleted-post filter. build() copies them into the query,
 * which passes them unchanged to a use case.
 */
package com.elvivik.socialcloud.sdk.social.feed

import androidx.paging.ExperimentalPagingApi
import androidx.paging.PagedList
import androidx.paging.PagingData
import com.syvavia.ekosdk.internal.usecase.post.GetUserFeedPagedListUseCase
import com.syvavia.ekosdk.internal.usecase.post.GetUserPostPagingDataUseCase
import io.reactivex.Flowable

class AmityUserFeedQuery private constructor(
    private val userId: String,
    private val sortOption: AmityUserFeedSortOption,
    private val isDeleted: Boolean?
) {

    @Deprecated(message = "Use getPagingData() instead")
    fun query(): Flowable<PagedList<AmityPost>> =
        GetUserFeedPagedListUseCase().execute(userId, sortOption, isDeleted)

    @ExperimentalPagingApi
    fun getPagingData(): Flowable<PagingData<AmityPost>> =
        GetUserPostPagingDataUseCase().execute(userId, sortOption, isDeleted, emptyList())

    class Builder internal constructor(private val userId: String) {

        // Defaults to LAST_CREATED when sortBy is never called.
        private var sortOption: AmityUserFeedSortOption = AmityUserFeedSortOption.LAST_CREATED
        // Null means no deleted filter; once includeDeleted(false) sets it to false, a later
        // includeDeleted(true) does not clear it.
        private var isDeleted: Boolean? = null

        fun sortBy(sortOption: AmityUserFeedSortOption): Builder = apply {
            this.sortOption = sortOption
        }

        fun includeDeleted(includeDeleted: Boolean): Builder = apply {
            if (!includeDeleted) {
                // only an explicit exclusion is set; otherwise the filter stays unset
                isDeleted = false
            }
        }

        fun build(): AmityUserFeedQuery = AmityUserFeedQuery(
            userId = userId,
            sortOption = sortOption,
            isDeleted = isDeleted
        )
    }
}
