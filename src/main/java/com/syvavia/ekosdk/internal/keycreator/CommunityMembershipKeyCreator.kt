/*
 * Describes a community membership query. toMap keys community, roles, memberships, sort and
 * keyword, replacing nulls with an empty list or string.
 */
package com.syvavia.ekosdk.internal.keycreator

import com.elvivik.socialcloud.sdk.core.permission.AmityRoles
import com.syvavia.ekosdk.community.membership.query.AmityCommunityMembership

class CommunityMembershipKeyCreator(
    private val communityId: String,
    private val roles: AmityRoles,
    private val filters: List<AmityCommunityMembership>?,
    private val sortBy: String?,
    private val keyword: String?
): QueryStreamKeyCreator {

    override fun toMap(): Map<String, Any> {
        return mapOf(
            "communityId" to communityId,
            "roles" to roles,
            "memberships" to (filters ?: emptyList()),
            "sortBy" to (sortBy ?: ""),
            "search" to (keyword ?: ""),
        )
    }

    /**
     * Only the community id reaches the condition, so the fragment matches every membership row of
     * that community whatever the roles, filters or keyword.
     */
    override fun optionalFilterQuery(): String? {
        return "community_membership.communityId = '${communityId.replace("'", "''")}'"
    }
}
