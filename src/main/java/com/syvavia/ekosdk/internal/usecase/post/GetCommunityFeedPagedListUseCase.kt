/*
 * Returns a community's posts as a PagedList Flowable by passing every argument unchanged to a new
 * PostRepository.
 */
package com.syvavia.ekosdk.internal.usecase.post

import androidx.paging.PagedList

import com.elvivik.socialcloud.sdk.social.data.post.PostRepository
import com.elvivik.socialcloud.sdk.social.feed.AmityCommunityFeedSortOption
import com.elvivik.socialcloud.sdk.social.feed.AmityFeedType
import com.elvivik.socialcloud.sdk.social.feed.AmityPost

import io.reactivex.Flowable

/**
 * Get Community feed given a community id
 *
 */
internal class GetCommunityFeedPagedListUseCase() {
    fun execute(communityId: String, sortOption:AmityCommunityFeedSortOption, isDeleted:Boolean?, feedType:AmityFeedType): Flowable<PagedList<AmityPost>> {
       // The arguments keep the order they were received in, and isDeleted stays nullable, so the
       // repository resolves its null case.
       return PostRepository().getCommunityFeedPagedList(communityId,sortOption,isDeleted,feedType)
    }
}
