/*
 * Queries the users of one channel over the socket; only channelId is required, while roles,
 * memberships, sorting, search and options default to null.
 */
package com.syvavia.ekosdk.internal.api.socket.request

import com.elvivik.socialcloud.sdk.socket.model.SocketRequest

data class SearchChannelMembershipQueryRequest(
    val channelId: String,
    val roles: List<String>? = null,
    val memberships: List<String>? = null,
    val sortBy: String? = null,
    val options: SearchChannelMembershipQueryOptions? = null,
    val search: String? = null,
) : SocketRequest {
    override fun method(): String {
        return "v4/channel.queryUsers"
    }

    /**
     * The skip, limit and token paging values all default to null.
     */
    data class SearchChannelMembershipQueryOptions(
        val skip: Int? = null,
        val limit: Int? = null,
        val token: String? = null,
    )
}
