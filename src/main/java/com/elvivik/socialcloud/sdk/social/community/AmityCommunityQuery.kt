/*
 * Holds fixed community search parameters, built through the builder in this package. Both query
 * paths pass these parameters unchanged to their own use case. isDeleted stays null unless the
 * builder records false.
 */
package com.elvivik.socialcloud.sdk.social.community

import androidx.paging.PagedList
import androidx.paging.PagingData
import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.internal.usecase.community.QueryCommunityListPagingDataUseCase
import com.syvavia.ekosdk.internal.usecase.community.QueryCommunityListUseCase
import io.reactivex.Flowable

class AmityCommunityQuery internal constructor(
        val keyword: String,
        val categoryId: String,
        val filter: AmityCommunityFilter,
        val sortBy: AmityCommunitySortOption,
        val isDeleted: Boolean?) {

    /**
     * Legacy stream that uses the same parameters but emits a PagedList instead of PagingData.
     */
    @Deprecated("Use getPagingData() instead")
    fun query(): Flowable<PagedList<AmityCommunity>> {
        return QueryCommunityListUseCase()
                .execute(keyword, categoryId, filter, sortBy, isDeleted)
                .toV2()
    }

    /**
     * This is a custom getter with no backing field, so every read creates a new use case and a
     * new Flowable. Keep the returned value if a single stream is needed.
     */
    val pagingData: Flowable<PagingData<AmityCommunity>>
        get() = QueryCommunityListPagingDataUseCase()
                .execute(keyword, categoryId, filter, sortBy, isDeleted)
                .toV2()

}
