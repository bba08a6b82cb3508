/*
 * Returns categories as a PagedList stream from CategoryRepository, which is the PagedList
 * counterpart to the PagingData use case with the same arguments.
 */
package com.syvavia.ekosdk.internal.usecase.community

import androidx.paging.PagedList
import com.elvivik.socialcloud.sdk.social.community.AmityCommunityCategory
import com.elvivik.socialcloud.sdk.social.community.AmityCommunityCategorySortOption
import com.elvivik.socialcloud.sdk.social.data.category.CategoryRepository
import io.reactivex.rxjava3.core.Flowable

internal class QueryCommunityCategoryListUseCase {

    fun execute(sortOption: AmityCommunityCategorySortOption, isDeleted: Boolean?): Flowable<PagedList<AmityCommunityCategory>> {
        return CategoryRepository().getAllCategories(sortOption, isDeleted)
    }
}
