/*
 * Fetches one community membership by community id and user id and, when it exists, fills in its
 * user through the member composer; otherwise returns null.
 */
package com.elvivik.socialcloud.sdk.social.domain.community.member

import com.elvivik.socialcloud.sdk.social.community.AmityCommunityMember
import com.elvivik.socialcloud.sdk.social.data.community.membership.CommunityMembershipRepository

internal class CommunityMemberGetUseCase {

    fun execute(communityId: String, userId: String): AmityCommunityMember? {
        return CommunityMembershipRepository().getMembership(communityId, userId)?.let { member ->
            CommunityMemberComposerUseCase().execute(member)
        }
    }
}
