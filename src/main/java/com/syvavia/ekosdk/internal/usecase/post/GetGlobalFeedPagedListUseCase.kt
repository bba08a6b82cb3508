/*
 * Exposes the global feed as a PagedList Flowable taken straight from a new PostRepository, with
 * no arguments or filtering.
 */
package com.syvavia.ekosdk.internal.usecase.post

import androidx.paging.PagedList

import com.elvivik.socialcloud.sdk.social.data.post.PostRepository
import com.elvivik.socialcloud.sdk.social.feed.AmityPost

import io.reactivex.Flowable

internal class GetGlobalFeedPagedListUseCase {

    fun execute(): Flowable<PagedList<AmityPost>> {
        return PostRepository().getGlobalFeedPagedList()
    }
}
