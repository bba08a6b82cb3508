package com.syvavia.ekosdk.internal.usecase.post

import androidx.paging.ExperimentalPagingApi
import androidx.paging.PagingData
import androidx.paging.map

import com.elvivik.socialcloud.sdk.social.data.post.PostRepository
import com.elvivik.socialcloud.sdk.social.domain.post.PostComposerUseCase
import com.elvivik.socialcloud.sdk.social.feed.AmityCommunityFeedSortOption
import com.elvivik.socialcloud.sdk.social.feed.AmityFeedType
import com.elvivik.socialcloud.sdk.social.feed.AmityPost

import io.reactivex.Flowable

import java.util.concurrent.Executors

/**
 * returns community [AmityPost] as [PagingData]
 */
internal class GetCommunityPostPagingDataUseCase() {
    
    @ExperimentalPagingApi
    fun execute(
        communityId: String,
        sortOption: AmityCommunityFeedSortOption, 
        isDeleted: Boolean?, 
        feedType: AmityFeedType,
        postTypes: List<AmityPost.DataType>
    ): Flowable<PagingData<AmityPost>> {
        // The repository takes feedType before isDeleted, which is not the order of this method's
        // parameters. Keep that order when editing this call.
        return PostRepository().getCommunityPostPagingData(
            communityId, 
            sortOption, 
            feedType, 
            isDeleted,
            postTypes
        ).map { pagingData ->
            // Every post in each PagingData emission goes through PostComposerUseCase on one
            // shared single-thread executor. The items therefore map one at a time, off the
            // caller's thread.
            pagingData.map(composeExecutor) {
                PostComposerUseCase().execute(it)
            }
        }
    }

    private companion object {
        private val composeExecutor = Executors.newSingleThreadExecutor()
    }
}
