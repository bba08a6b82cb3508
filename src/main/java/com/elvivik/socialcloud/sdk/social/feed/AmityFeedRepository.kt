/*
 * Entry point for reading feeds. It gives a query builder for one user's feed and three forms of
 * the global feed: a legacy PagedList, a PagingData, and a custom-ranked PagingData. It holds no
 * state, so its methods can be called in any order, and each call returns an independent stream.
 */
package com.elvivik.socialcloud.sdk.social.feed

import androidx.paging.ExperimentalPagingApi
import androidx.paging.PagedList
import androidx.paging.PagingData
import com.syvavia.ekosdk.internal.usecase.post.GetGlobalFeedPagedListUseCase
import com.syvavia.ekosdk.internal.usecase.post.GetGlobalFeedPagingDataUseCase
import com.syvavia.ekosdk.internal.usecase.post.GetGlobalFeedV5PagingDataUseCase
import io.reactivex.Flowable

/**
 * Gives the user feed and the global feed. Each call creates a fresh query builder or use case.
 */
class AmityFeedRepository internal constructor() {

    /**
     * Only the user id is passed to the builder; the other query settings are made on the builder.
     */
    fun getUserFeed(userId: String): AmityUserFeedQuery.Builder =
        AmityUserFeedQuery.Builder(userId)

    /**
     * This is kept for callers that still use PagedList, and it runs a different use case from the
     * PagingData form.
     */
    @Deprecated(message = "Use getGlobalFeedPagingData() instead")
    fun getGlobalFeed(): Flowable<PagedList<AmityPost>> =
        GetGlobalFeedPagedListUseCase().execute()

    /**
     * ExperimentalPagingApi marks an opt-in API of the Paging library, so callers of this method
     * must opt in as well.
     */
    @ExperimentalPagingApi
    fun getGlobalFeedPagingData(): Flowable<PagingData<AmityPost>> =
        GetGlobalFeedPagingDataUseCase().execute()

    /**
     * The global feed in the server's custom post ranking order.
     */
    @ExperimentalPagingApi
    fun getCustomRankingGlobalFeed(): Flowable<PagingData<AmityPost>> =
        GetGlobalFeedV5PagingDataUseCase().execute()

}
