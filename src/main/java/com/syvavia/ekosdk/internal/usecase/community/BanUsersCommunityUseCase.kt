/*
 * Bans the listed users from one community by delegating to CommunityMembershipRepository after
 * checking its arguments.
 */
package com.syvavia.ekosdk.internal.usecase.community

import com.elvivik.socialcloud.sdk.social.data.community.membership.CommunityMembershipRepository
import com.syvavia.ekosdk.internal.util.EkoPreconditions
import io.reactivex.rxjava3.core.Completable

internal class BanUsersCommunityUseCase {

    fun execute(communityId: String, userIds: List<String>): Completable {
        // Both arguments are checked here, so invalid input is rejected before any repository or
        // Completable is created.
        EkoPreconditions.checkValidParameter(communityId, "communityId")
        EkoPreconditions.checkValidParameter(userIds, "userId")
        return CommunityMembershipRepository().banUsers(communityId, userIds)
    }

}
