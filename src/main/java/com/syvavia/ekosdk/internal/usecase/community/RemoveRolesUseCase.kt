/*
 * Removes the given roles from the given users in one community; all three arguments go unchanged
 * to a new membership repository, with no checks here.
 */
package com.syvavia.ekosdk.internal.usecase.community

import com.elvivik.socialcloud.sdk.social.data.community.membership.CommunityMembershipRepository
import io.reactivex.rxjava3.core.Completable

class RemoveRolesUseCase {
    fun execute(
        communityId: String,
        roles: List<String>,
        userIds: List<String>
    ): Completable {
        return CommunityMembershipRepository().removeRoles(
            communityId,
            roles,
            userIds
        )
    }

}
