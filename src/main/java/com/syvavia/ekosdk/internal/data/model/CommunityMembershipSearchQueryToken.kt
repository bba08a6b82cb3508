/*
 * Builds a paging token whose parameter map holds the community id, roles, membership filters and
 * search keyword. A null filter list becomes an empty list, and a null keyword becomes an empty
 * string.
 */
package com.syvavia.ekosdk.internal.data.model

import co.amity.rxremotemediator.AmityQueryToken
import com.elvivik.socialcloud.sdk.core.permission.AmityRoles
import com.syvavia.ekosdk.community.membership.query.AmityCommunityMembership

class CommunityMembershipSearchQueryToken(
        communityId: String = "",
        roles: AmityRoles = AmityRoles(),
        filters: List<AmityCommunityMembership>? = null,
        keyword: String? = null,
        next: String? = null,
        previous: String? = null,
        ids: List<String> = emptyList()
) : AmityQueryToken(mapOf(
        "communityId" to communityId,
        "roles" to roles,
        "memberships" to (filters ?: emptyList<AmityCommunityMembership>()),
        "search" to (keyword ?: "")
), ids, next, previous) {
    /**
     * These properties keep the raw arguments, nulls included. Reassigning them later does not
     * change the map already passed to the superclass.
     */
    var communityId: String = communityId
    var roles: AmityRoles = roles
    var filters: List<AmityCommunityMembership>? = filters
    var keyword: String? = keyword
}
