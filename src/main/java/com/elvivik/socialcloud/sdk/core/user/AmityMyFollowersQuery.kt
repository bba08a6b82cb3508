package com.elvivik.socialcloud.sdk.core.user

import androidx.paging.PagedList
import androidx.paging.PagingData
import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.internal.usecase.user.GetMyFollowersPagedListDataUseCase
import com.syvavia.ekosdk.internal.usecase.user.GetMyFollowersPagingDataUseCase
import io.reactivex.Flowable

/**
 * The filter is fixed once built, so each status needs its own query object.
 */
class AmityMyFollowersQuery private constructor(private val status: AmityFollowStatusFilter) {

    /**
     * Helper function to query your follower list
     *
     * @return Flowable<PagingData<AmityFollowRelationship>>
     */
    fun getPagingData(): Flowable<PagingData<AmityFollowRelationship>> {
        // Both methods build a fresh use case from the same filter and differ only in the paging
        // type they emit.
        return GetMyFollowersPagingDataUseCase()
            .execute(status)
            .toV2()
    }

    /**
     * Helper function to query your follower list
     *
     * @return Flowable<PagedList<AmityFollowRelationship>>
     */
    fun query(): Flowable<PagedList<AmityFollowRelationship>> {
        return GetMyFollowersPagedListDataUseCase()
            .execute(status)
            .toV2()
    }

    /**
     * Builder to create an [AmityMyFollowersQuery]
     */
    class Builder internal constructor() {
        /**
         * With no status call, the query covers both accepted and pending followers.
         */
        private var status: AmityFollowStatusFilter = AmityFollowStatusFilter.ALL

        /**
         * Query follow relationship records with specified follow status
         */
        fun status(status: AmityFollowStatusFilter) = apply { this.status = status }

        /**
         * @return [AmityMyFollowersQuery] object
         */
        fun build(): AmityMyFollowersQuery = AmityMyFollowersQuery(status)
    }
}
