/*
 * Grants the given roles to the given users in one community through a new
 * CommunityMembershipRepository; no arguments are validated here.
 */
package com.syvavia.ekosdk.internal.usecase.community

import com.elvivik.socialcloud.sdk.social.data.community.membership.CommunityMembershipRepository
import io.reactivex.rxjava3.core.Completable

internal class AddRolesUseCase {

    fun execute(communityId: String, roles: List<String>, userIds: List<String>): Completable {
        return CommunityMembershipRepository()
                .addRoles(communityId, roles, userIds)
    }

}
