/*
 * Describes a community feed query for paging data. The builder starts with LAST_CREATED sorting,
 * no deleted filter, the PUBLISHED feed type and no post-type filter, and each setter overwrites
 * one field and returns the same builder. build() copies the current values into the query, and
 * getPagingData() passes all five unchanged to the paging use case.
 */
package com.elvivik.socialcloud.sdk.social.post

import androidx.paging.ExperimentalPagingApi
import androidx.paging.PagingData
import com.elvivik.socialcloud.sdk.social.feed.AmityCommunityFeedSortOption
import com.elvivik.socialcloud.sdk.social.feed.AmityFeedType
import com.elvivik.socialcloud.sdk.social.feed.AmityPost
import com.syvavia.ekosdk.internal.usecase.post.GetCommunityPostPagingDataUseCase
import io.reactivex.Flowable

class AmityCommunityPostQuery internal constructor(
    private val communityId: String,
    private val sortOption: AmityCommunityFeedSortOption,
    private val isDeleted: Boolean?,
    private val feedType: AmityFeedType,
    private val postTypes: List<AmityPost.DataType>
) {
    @ExperimentalPagingApi
    fun getPagingData(): Flowable<PagingData<AmityPost>> =
        GetCommunityPostPagingDataUseCase().execute(
            communityId,
            sortOption,
            isDeleted,
            feedType,
            postTypes
        )

    class Builder internal constructor(private val communityId: String) {

        private var sortOption: AmityCommunityFeedSortOption =
            AmityCommunityFeedSortOption.LAST_CREATED
        private var isDeleted: Boolean? = null
        private var feedType: AmityFeedType = AmityFeedType.PUBLISHED
        // An empty list is passed on as it is; the query adds no types to it.
        private var postTypes: List<AmityPost.DataType> = emptyList()

        fun sortBy(sortOption: AmityCommunityFeedSortOption): Builder = apply {
            this.sortOption = sortOption
        }

        // Only an explicit exclusion is set; including deleted posts leaves the filter unset.
        fun includeDeleted(includeDeleted: Boolean): Builder = apply {
            // Calling with false and then true, or true and then false, leaves isDeleted false
            // either way; only a builder that never receives false keeps null.
            if (!includeDeleted) {
                this.isDeleted = false
            }
        }

        fun feedType(feedType: AmityFeedType): Builder = apply {
            this.feedType = feedType
        }

        // Replaces any earlier list and stores the caller's list reference directly.
        fun types(postTypes: List<AmityPost.DataType>): Builder = apply {
            this.postTypes = postTypes
        }

        fun build(): AmityCommunityPostQuery = AmityCommunityPostQuery(
            communityId = communityId,
            sortOption = sortOption,
            isDeleted = isDeleted,
            feedType = feedType,
            postTypes = postTypes
        )
    }
}
