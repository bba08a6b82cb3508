/*
 * Returns a stream of category paging data from a new CategoryRepository, forwarding the sort
 * option and the optional isDeleted filter without composing or validating them.
 */
package com.syvavia.ekosdk.internal.usecase.community

import androidx.paging.PagingData
import com.elvivik.socialcloud.sdk.social.community.AmityCommunityCategory
import com.elvivik.socialcloud.sdk.social.community.AmityCommunityCategorySortOption
import com.elvivik.socialcloud.sdk.social.data.category.CategoryRepository
import io.reactivex.rxjava3.core.Flowable

internal class QueryCommunityCategoryListPagingDataUseCase {

    fun execute(sortOption: AmityCommunityCategorySortOption, isDeleted: Boolean?): Flowable<PagingData<AmityCommunityCategory>> {
        return CategoryRepository().getAllCategoriesPagingData(sortOption, isDeleted)
    }
}
