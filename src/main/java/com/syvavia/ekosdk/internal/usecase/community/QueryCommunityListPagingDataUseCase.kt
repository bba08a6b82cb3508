/*
 * Queries communities as a PagingData stream by forwarding keyword, category, filter, sort and
 * isDeleted to CommunityRepository without any validation.
 */
package com.syvavia.ekosdk.internal.usecase.community

import androidx.paging.PagingData
import com.elvivik.socialcloud.sdk.social.community.AmityCommunity
import com.elvivik.socialcloud.sdk.social.community.AmityCommunityFilter
import com.elvivik.socialcloud.sdk.social.community.AmityCommunitySortOption
import com.elvivik.socialcloud.sdk.social.data.community.CommunityRepository
import io.reactivex.rxjava3.core.Flowable

internal class QueryCommunityListPagingDataUseCase {

    fun execute(keyword: String, categoryId: String, filter: AmityCommunityFilter,
                sortBy: AmityCommunitySortOption, isDeleted: Boolean?): Flowable<PagingData<AmityCommunity>> {
        // Unlike CreateCommunityUseCase, no composer is applied here, so items come through as the
        // repository emits them.
        return CommunityRepository().getCommunityPagingData(keyword, categoryId, filter, sortBy, isDeleted)
    }
}
