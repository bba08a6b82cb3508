/*
 * Exposes one user's followers as a paged stream. The Builder only captures the user id. Each
 * query method creates a fresh use case on every call and adapts its result with toV2 to the
 * io.reactivex Flowable returned here.
 */
package com.elvivik.socialcloud.sdk.core.user

import androidx.paging.ExperimentalPagingApi
import androidx.paging.PagedList
import androidx.paging.PagingData
import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.internal.usecase.user.GetUserFollowersPagedListDataUseCase
import com.syvavia.ekosdk.internal.usecase.user.GetUserFollowersPagingDataUseCase
import io.reactivex.Flowable

class AmityUserFollowersQuery private constructor(private val userId: String) {
    class Builder(private val userId: String) {
        fun build() = AmityUserFollowersQuery(userId)
    }

    @ExperimentalPagingApi
    fun getPagingData(): Flowable<PagingData<AmityFollowRelationship>> {
        return GetUserFollowersPagingDataUseCase().execute(userId).toV2()
    }

    /**
     * PagedList counterpart of getPagingData for the same follower list.
     */
    fun query(): Flowable<PagedList<AmityFollowRelationship>> {
        return GetUserFollowersPagedListDataUseCase().execute(userId).toV2()
    }
}
