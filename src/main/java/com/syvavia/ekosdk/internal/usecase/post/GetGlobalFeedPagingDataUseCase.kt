/*
 * Maps the repository's global feed stream so that each post in every emitted PagingData goes
 * through PostComposerUseCase before it reaches the collector. The Paging map transforms posts as
 * pages load, not all at once.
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

internal class GetGlobalFeedPagingDataUseCase {

    @ExperimentalPagingApi
    fun execute(): Flowable<PagingData<AmityPost>> {
        return PostRepository().getGlobalFeedPagingData().map {
            // Every emitted PagingData shares one single-thread executor, and the per-post
            // composition runs on it.
            it.map(composeExecutor) { post ->
                PostComposerUseCase().execute(post)
            }
        }
    }

    private companion object {
        /**
         * Held in the companion, so every instance and every execute call queue their post
         * composition on this one thread, one post at a time.
         */
        private val composeExecutor = Executors.newSingleThreadExecutor()
    }
}
