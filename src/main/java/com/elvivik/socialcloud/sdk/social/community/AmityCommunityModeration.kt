/*
 * Runs moderation actions on the members of one community, which is fixed at construction:
 * granting and revoking roles, and banning or unbanning users. Each method creates a fresh use
 * case, passes it the stored communityId along with its arguments, and returns the result
 * converted by toV2 into an io.reactivex Completable. The single-role methods only wrap the role
 * in a one-element list and forward it to the plural versions.
 */
package com.elvivik.socialcloud.sdk.social.community

import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.internal.usecase.community.AddRolesUseCase
import com.syvavia.ekosdk.internal.usecase.community.BanUsersCommunityUseCase
import com.syvavia.ekosdk.internal.usecase.community.RemoveRolesUseCase
import com.syvavia.ekosdk.internal.usecase.community.UnBanUsersCommunityUseCase
import io.reactivex.Completable
import kotlin.DeprecationLevel
import kotlin.ReplaceWith

class AmityCommunityModeration(
        private val communityId: String
) {

    @Deprecated(
            message = "This method is deprecated",
            level = DeprecationLevel.WARNING,
            replaceWith = ReplaceWith("AmitySocialClient.newCommunityRepository().moderation().addRoles()")
    )
    /**
     * For example, addRole("moderator", ids) becomes addRoles(listOf("moderator"), ids), so both
     * paths reach AddRolesUseCase in the same way.
     */
    fun addRole(role: String, userIds: List<String>): Completable {
        return addRoles(listOf(role), userIds)
    }

    @Deprecated(
            message = "This method is deprecated",
            level = DeprecationLevel.WARNING,
            replaceWith = ReplaceWith("AmitySocialClient.newCommunityRepository().moderation().removeRoles()")
    )
    fun removeRole(role: String, userIds: List<String>): Completable {
        return removeRoles(listOf(role), userIds)
    }

    fun addRoles(roles: List<String>, userIds: List<String>): Completable {
        return AddRolesUseCase()
                .execute(communityId, roles, userIds)
                .toV2()
    }

    fun removeRoles(roles: List<String>, userIds: List<String>): Completable {
        return RemoveRolesUseCase()
                .execute(communityId, roles, userIds)
                .toV2()
    }

    /**
     * All listed users are handed to a single use-case call for this community, and unbanUsers
     * works the same way.
     */
    fun banUsers(userIds: List<String>): Completable {
        return BanUsersCommunityUseCase()
                .execute(communityId, userIds)
                .toV2()
    }

    fun unbanUsers(userIds: List<String>): Completable {
        return UnBanUsersCommunityUseCase()
                .execute(communityId, userIds)
                .toV2()
    }

}
