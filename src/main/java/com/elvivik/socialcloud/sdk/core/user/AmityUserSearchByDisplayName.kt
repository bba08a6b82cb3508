/*
 * Holds a display-name keyword and a sort option, which are set through the nested Builder and
 * then handed to a use case that returns a stream of matching users. The stream comes either as
 * paging data or as a deprecated paged list.
 */
package com.elvivik.socialcloud.sdk.core.user

import androidx.paging.PagedList
import androidx.paging.PagingData
import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.internal.usecase.user.GetUserPagedListUseCase
import com.syvavia.ekosdk.internal.usecase.user.GetUserPagingDataUseCase
import io.reactivex.Flowable

class AmityUserSearchByDisplayName private constructor(
    private val keyword: String,
    private val sortOption: AmityUserSortOption
) {

    fun getPagingData(): Flowable<PagingData<AmityUser>> = GetUserPagingDataUseCase().execute(
        keyword, sortOption
    ).toV2()

    @Deprecated("Use getPagingData() instead")
    fun query(): Flowable<PagedList<AmityUser>> = GetUserPagedListUseCase().execute(
        keyword, sortOption
    )

    class Builder {

        // The keyword is lateinit and its setter is internal, so build() throws if keyword() was
        // never called; AmityUserRepository.searchUserByDisplayName sets it before handing out the
        // builder.
        private lateinit var keyword: String
        // If sortBy is never called, results are ordered by DISPLAYNAME.
        private var sortOption: AmityUserSortOption = AmityUserSortOption.DISPLAYNAME

        internal fun keyword(keyword: String) = apply { this.keyword = keyword }

        /**
         * Set "sort by"
         *
         * @param sortOption enum of the sorting option of the result
         * @return Builder for [AmityUserSearchByDisplayName] with specified "sort by"
         */
        fun sortBy(sortOption: AmityUserSortOption) = apply { this.sortOption = sortOption }

        fun build() = AmityUserSearchByDisplayName(keyword, sortOption)
    }
}
