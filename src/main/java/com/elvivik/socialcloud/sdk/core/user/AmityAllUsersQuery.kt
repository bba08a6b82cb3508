package com.elvivik.socialcloud.sdk.core.user

import androidx.paging.PagedList
import androidx.paging.PagingData
import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.internal.usecase.user.GetUserPagedListUseCase
import com.syvavia.ekosdk.internal.usecase.user.GetUserPagingDataUseCase
import io.reactivex.Flowable

/**
 * Helper class to query all the users. Use the [Builder] to create a user query.
 * <pre>
 *     //Queries every user in the system
 *     AmityAllUsersQuery.Builder()
 *         .build()
 *         .getPagingData()
 * </pre>
 */
class AmityAllUsersQuery private constructor(
    private val sortOption: AmityUserSortOption, private val keyword: String?
) {

    /**
     * Builder to create an [AmityAllUsersQuery]
     */
    class Builder internal constructor() {

        /**
         * Displayname is the default order; sortBy is the only setter here that overrides it.
         */
        private var sortOption: AmityUserSortOption = AmityUserSortOption.DISPLAYNAME //sort on Amity friendly name, default
        /**
         * The builder never sets this, so every built query passes a null keyword.
         */
        private var keyword: String? = null

        /**
         * Sort All Users retrieved on the specified [AmityUserSortOption]
         */
        fun sortBy(sortOption: AmityUserSortOption): Builder {
            this.sortOption = sortOption
            return this
        }

        /**
         * @return [AmityAllUsersQuery] object
         */
        fun build(): AmityAllUsersQuery {
            return AmityAllUsersQuery(sortOption, keyword)
        }
    }


    /**
     * Helper function to query every user in the system, with custom sorting options.
     *
     * @return Flowable<PagedList<AmityUser>>
     */
    @Deprecated(message = "Use getPagingData() instead")
    fun query(): Flowable<PagedList<AmityUser>> {

        // Keyword goes before sort option here and in getPagingData, so both paths issue the same
        // query and differ only in the paging type returned.
        return GetUserPagedListUseCase().execute(keyword, sortOption)
    }

    /**
     * Helper function to query every user in the system, with custom sorting options.
     *
     * @return Flowable<PagingData<AmityUser>>
     */
    fun getPagingData(): Flowable<PagingData<AmityUser>> {
        // toV2 adapts the paging stream to the RxJava 2 Flowable type this class returns.
        return GetUserPagingDataUseCase()
            .execute(keyword, sortOption)
            .toV2()
    }
}
