/*
 * Lifts bans on the listed users in a community after checking both the community id and the user
 * list, then hands both to a new membership repository.
 */
package com.syvavia.ekosdk.internal.usecase.community

import com.elvivik.socialcloud.sdk.social.data.community.membership.CommunityMembershipRepository
import com.syvavia.ekosdk.internal.util.EkoPreconditions
import io.reactivex.rxjava3.core.Completable

class UnBanUsersCommunityUseCase {
    fun execute(communityId: String, userIds: List<String>): Completable {
        EkoPreconditions.checkValidParameter(communityId, "communityId")
        EkoPreconditions.checkValidParameter(userIds, "userId")
        return CommunityMembershipRepository().unbanUsers(communityId, userIds)
    }

}
