/*
 * Builds a query for one community's membership list, with an optional role filter, a membership
 * filter and a sort order, and exposes the result as a stream of pages. The Builder defaults to
 * the MEMBER filter, FIRST_CREATED sort and no role restriction, and build() copies the current
 * settings. There are two outputs: query() yields a PagedList through
 * QueryCommunityMembershipListUseCase and toV2, while getPagingData() returns PagingData from
 * CommunityMembershipPagingDataUseCase without any conversion.
 */
package com.elvivik.socialcloud.sdk.social.community

import androidx.paging.PagedList
import androidx.paging.PagingData
import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.internal.usecase.community.CommunityMembershipPagingDataUseCase
import com.syvavia.ekosdk.internal.usecase.community.QueryCommunityMembershipListUseCase
import io.reactivex.Flowable

class AmityCommunityMembershipQuery(
        private val communityId: String,
        private val roles: List<String>?,
        private val filter: AmityCommunityMembershipFilter,
        private val sortBy: AmityCommunityMembershipSortOption) {

    class Builder(private val communityId: String) {

        /**
         * Null means no role restriction is passed to either use case.
         */
        private var roles: List<String>? = null
        private var filter = AmityCommunityMembershipFilter.MEMBER
        private var sortBy = AmityCommunityMembershipSortOption.FIRST_CREATED

        /**
         * Each setter uses apply so calls can be chained, and a later call overwrites an earlier
         * one.
         */
        fun filter(filter: AmityCommunityMembershipFilter) = apply {
            this.filter = filter
        }

        fun roles(roles: List<String>) = apply {
            this.roles = roles
        }

        fun sortBy(sortBy: AmityCommunityMembershipSortOption) = apply {
            this.sortBy = sortBy
        }

        fun build() = AmityCommunityMembershipQuery(
                communityId = communityId,
                roles = roles,
                filter = filter,
                sortBy = sortBy
        )
    }

    @Deprecated("Use getPagingData() instead")
    fun query(): Flowable<PagedList<AmityCommunityMember>> {
        return QueryCommunityMembershipListUseCase()
                .execute(communityId, roles, filter, sortBy)
                .toV2()
    }

    fun getPagingData(): Flowable<PagingData<AmityCommunityMember>> {
        // The use case's Flowable is returned as is, whereas query() passes its result through
        // toV2.
        return CommunityMembershipPagingDataUseCase()
                .execute(communityId, roles, filter, sortBy)
    }
}
