/*
 * Describes a category list query by sort option and deleted filter, and runs it on demand. The
 * Builder defaults to NAME order with no deleted filter, and build() copies both values into the
 * query. The deprecated query() and the pagingData getter each create a new use case and return an
 * RxJava 2 Flowable.
 */
package com.elvivik.socialcloud.sdk.social.community

import androidx.paging.PagedList
import androidx.paging.PagingData
import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.internal.usecase.community.QueryCommunityCategoryListPagingDataUseCase
import com.syvavia.ekosdk.internal.usecase.community.QueryCommunityCategoryListUseCase
import io.reactivex.Flowable

class AmityCommunityCategoryQuery internal constructor(
        val sortBy: AmityCommunityCategorySortOption,
        val isDeleted: Boolean?) {

    /**
     * This and pagingData take the same arguments, so both return the same list through
     * different paging APIs.
     */
    @Deprecated("Use getPagingData() instead")
    fun query(): Flowable<PagedList<AmityCommunityCategory>> {
        return QueryCommunityCategoryListUseCase()
                .execute(sortBy, isDeleted)
                .toV2()
    }

    /**
     * A getter, not a stored value, so each read starts a new paging stream.
     */
    val pagingData: Flowable<PagingData<AmityCommunityCategory>>
        get() = QueryCommunityCategoryListPagingDataUseCase()
                .execute(sortBy, isDeleted)
                .toV2()

    class Builder {
        // The default NAME option sends displayName as the sort key to the back end.
        private var sortBy: AmityCommunityCategorySortOption = AmityCommunityCategorySortOption.NAME
        private var isDeleted: Boolean? = null

        fun sortBy(sortBy: AmityCommunityCategorySortOption): Builder {
            this.sortBy = sortBy
            return this
        }

        /**
         * Passing true leaves isDeleted as is, null by default, which sends no deleted filter;
         * false sets it to false.
         */
        fun includeDeleted(includeDeleted: Boolean): Builder {
            if (!includeDeleted) {
                this.isDeleted = false
            }
            return this
        }

        fun build(): AmityCommunityCategoryQuery {
            // The query exposes sortBy and isDeleted as public vals, so the values chosen here can
            // be read back. For example, Builder().includeDeleted(false).build() gives isDeleted =
            // false.
            return AmityCommunityCategoryQuery(sortBy, isDeleted)
        }
    }
}
