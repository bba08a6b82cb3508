/*
 * Holds the parameters of a community membership query. Unlike the feed request, it implements no
 * SocketRequest.
 */
package com.syvavia.ekosdk.internal.api.socket.request

data class CommunityMembershipQueryRequest(
    val communityId: String,
    val memberships: List<String>?,
    val roles: List<String>?,
    val sortBy: String? = null,
    val options: CommunityMembershipQueryOptions? = null,
    val search: String? = null
) {
    /**
     * The fields are var, so the page limit and token can change after construction.
     */
    data class CommunityMembershipQueryOptions(
        var limit: Int? = null,
        var token: String? = null
    )
}
