/*
 * Maps the repository's custom post ranking stream so that each post in every emitted PagingData
 * is passed through PostComposerUseCase. The transform runs lazily as pages load.
 */
package com.syvavia.ekosdk.internal.usecase.post

import androidx.paging.ExperimentalPagingApi
import androidx.paging.PagingData
import androidx.paging.map

import com.elvivik.socialcloud.sdk.social.data.post.PostRepository
import com.elvivik.socialcloud.sdk.social.domain.post.PostComposerUseCase
import com.elvivik.socialcloud.sdk.social.feed.AmityPost

import io.reactivex.Flowable

import java.util.concurrent.Executors

internal class GetGlobalFeedV5PagingDataUseCase {

    @ExperimentalPagingApi
    fun execute(): Flowable<PagingData<AmityPost>> {
        return PostRepository().getCustomPostRankingPagingData().map {
            // As with the global feed, posts of every emission are composed on one shared
            // single-thread executor.
            it.map(composeExecutor) { post ->
                PostComposerUseCase().execute(post)
            }
        }
    }

    private companion object {
        /**
         * This is a companion value, so every instance and call shares this single thread, and
         * composition of posts from all streams runs serially.
         */
        private val composeExecutor = Executors.newSingleThreadExecutor()
    }
}
