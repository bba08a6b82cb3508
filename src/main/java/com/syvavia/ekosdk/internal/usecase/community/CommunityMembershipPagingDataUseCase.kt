/*
 * Builds a paged stream of a community's members: it validates the community id, gets paging data
 * from the membership repository, composes each member, and converts the stream to the RxJava 2
 * Flowable that the return type uses.
 */
package com.syvavia.ekosdk.internal.usecase.community

import androidx.paging.PagingData
import androidx.paging.map
import com.elvivik.socialcloud.sdk.social.community.AmityCommunityMember
import com.elvivik.socialcloud.sdk.social.community.AmityCommunityMembershipFilter
import com.elvivik.socialcloud.sdk.social.community.AmityCommunityMembershipSortOption
import com.elvivik.socialcloud.sdk.social.data.community.membership.CommunityMembershipRepository
import com.elvivik.socialcloud.sdk.social.domain.community.member.CommunityMemberComposerUseCase
import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.internal.util.EkoPreconditions
import io.reactivex.Flowable

internal class CommunityMembershipPagingDataUseCase {

    fun execute(communityId: String, roles: List<String>?, filter: AmityCommunityMembershipFilter,
                sortBy: AmityCommunityMembershipSortOption): Flowable<PagingData<AmityCommunityMember>> {
        // Only communityId is checked; a null roles list is passed to the repository unchanged.
        EkoPreconditions.checkValidParameter(communityId, "communityId")
        // Each emitted PagingData is mapped lazily, so CommunityMemberComposerUseCase runs per
        // member as pages load, and toV2 then bridges the RxJava 3 stream to the io.reactivex
        // Flowable declared in the signature.
        return CommunityMembershipRepository()
                .getCommunityMembershipPagingData(communityId, roles, filter, sortBy)
                .map { pagingData -> pagingData.map { CommunityMemberComposerUseCase().execute(it) } }
                .toV2()
    }
}
