/*
 * Removes the listed users from a community, passing both arguments unchanged to a new membership
 * repository without validating them here.
 */
package com.syvavia.ekosdk.internal.usecase.community

import com.elvivik.socialcloud.sdk.social.data.community.membership.CommunityMembershipRepository
import io.reactivex.rxjava3.core.Completable

class RemoveUsersCommunityParticipationUseCase {
    fun execute(communityId: String, userIds: List<String>): Completable {
        return CommunityMembershipRepository().removeUsers(communityId, userIds)
    }

}
