/*
 * Builds a paged stream of one user's posts, filtered by sort option, deletion flag and post
 * types. Each emitted PagingData is mapped so that every post passes through PostComposerUseCase
 * on a single background thread before it reaches the collector.
 */
package com.syvavia.ekosdk.internal.usecase.post

import androidx.paging.ExperimentalPagingApi
import androidx.paging.PagingData
import androidx.paging.map

import com.elvivik.socialcloud.sdk.social.data.post.PostRepository
import com.elvivik.socialcloud.sdk.social.domain.post.PostComposerUseCase
import com.elvivik.socialcloud.sdk.social.feed.AmityPost
import com.elvivik.socialcloud.sdk.social.feed.AmityUserFeedSortOption

import io.reactivex.Flowable

import java.util.concurrent.Executors

internal class GetUserPostPagingDataUseCase {

    private companion object {
        /**
         * This is shared by all instances through the companion, so posts from every stream this
         * class returns are composed one after another on the same thread.
         */
        private val composeExecutor = Executors.newSingleThreadExecutor()
    }

    @ExperimentalPagingApi
    fun execute(
        userId: String,
        sortOption: AmityUserFeedSortOption,
        isDeleted: Boolean?,
        postTypes: List<AmityPost.DataType>
    ): Flowable<PagingData<AmityPost>> {
        return PostRepository().getUserPostPagingData(userId, sortOption, isDeleted, postTypes).map {
            // Composition runs on a shared single-thread executor for every emitted PagingData.
            it.map(composeExecutor) { post ->
                PostComposerUseCase().execute(post)
            }
        }
    }
}
