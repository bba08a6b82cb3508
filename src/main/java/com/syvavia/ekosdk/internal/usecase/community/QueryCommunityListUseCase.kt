/*
 * Queries communities as a PagedList stream, taking the same arguments as the PagingData variant
 * but calling getCommunityCollection.
 */
package com.syvavia.ekosdk.internal.usecase.community

import androidx.paging.PagedList
import com.elvivik.socialcloud.sdk.social.community.AmityCommunity
import com.elvivik.socialcloud.sdk.social.community.AmityCommunityFilter
import com.elvivik.socialcloud.sdk.social.community.AmityCommunitySortOption
import com.elvivik.socialcloud.sdk.social.data.community.CommunityRepository
import io.reactivex.rxjava3.core.Flowable

internal class QueryCommunityListUseCase {

    fun execute(keyword: String, categoryId: String, filter: AmityCommunityFilter,
                sortBy: AmityCommunitySortOption, isDeleted: Boolean?): Flowable<PagedList<AmityCommunity>> {
        // Every argument goes straight to the repository, and no precondition checks or
        // composition happen in this class.
        return CommunityRepository().getCommunityCollection(keyword, categoryId, filter, sortBy, isDeleted)
    }
}
