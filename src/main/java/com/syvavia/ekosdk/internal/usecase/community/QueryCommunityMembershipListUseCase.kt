/*
 * Builds a paged, reactive list of a community's members. The community id is checked first, then
 * a fresh membership repository returns the collection for the given roles, filter and sort order.
 */
package com.syvavia.ekosdk.internal.usecase.community

import androidx.paging.PagedList
import com.elvivik.socialcloud.sdk.social.community.AmityCommunityMember
import com.elvivik.socialcloud.sdk.social.community.AmityCommunityMembershipFilter
import com.elvivik.socialcloud.sdk.social.community.AmityCommunityMembershipSortOption
import com.elvivik.socialcloud.sdk.social.data.community.membership.CommunityMembershipRepository
import com.syvavia.ekosdk.internal.util.EkoPreconditions
import io.reactivex.rxjava3.core.Flowable

class QueryCommunityMembershipListUseCase {
    fun execute(
        communityId: String,
        roles: List<String>?,
        filter: AmityCommunityMembershipFilter,
        sortBy: AmityCommunityMembershipSortOption
    ): Flowable<PagedList<AmityCommunityMember>> {
        // The check comes before the repository is created, so the id is validated ahead of
        // building any query.
        EkoPreconditions.checkValidParameter(communityId, "communityId")
        return CommunityMembershipRepository().getCommunityMembershipCollection(
            communityId,
            roles,
            filter,
            sortBy
        )
    }

}
