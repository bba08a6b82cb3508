/*
 * Searches a community's members by keyword, optionally narrowed by the given membership states,
 * and returns a stream of paging data. Each item is turned into an AmityCommunityMember by a
 * composer as its page loads.
 */
package com.syvavia.ekosdk.internal.usecase.community

import androidx.paging.PagingData
import androidx.paging.map
import com.elvivik.socialcloud.sdk.core.permission.AmityRoles
import com.elvivik.socialcloud.sdk.social.community.AmityCommunityMember
import com.elvivik.socialcloud.sdk.social.data.community.membership.CommunityMembershipRepository
import com.elvivik.socialcloud.sdk.social.domain.community.member.CommunityMemberComposerUseCase
import com.syvavia.ekosdk.community.membership.query.AmityCommunityMembership
import io.reactivex.rxjava3.core.Flowable

class SearchCommunityMembershipPagingSourceUseCase {
    fun execute(
        communityId: String,
        roles: AmityRoles,
        communityMembership: List<AmityCommunityMembership>?,
        keyword: String
    ): Flowable<PagingData<AmityCommunityMember>> {
        return CommunityMembershipRepository().searchCommunityMembershipPagingData(
            communityId,
            roles,
            communityMembership,
            keyword
        ).map {
            // The paging library applies PagingData.map lazily, so each loaded item goes through
            // its own new composer, rather than the whole result being converted at once.
            it.map {
                CommunityMemberComposerUseCase().execute(it)
            }
        }
    }
}
