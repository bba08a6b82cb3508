/*
 * A SocketRequest for one channel's users, where every field except channelId defaults to null and
 * method() always returns a fixed endpoint name.
 */
package com.syvavia.ekosdk.internal.api.socket.request

import com.elvivik.socialcloud.sdk.socket.model.SocketRequest

data class ChannelMembershipQueryRequest(
    val channelId: String,
    val roles: List<String>? = null,
    val filter: String? = null,
    val sortBy: String? = null,
    val options: ChannelMembershipQueryOptions? = null,
    val search: String? = null
) : SocketRequest {

    override fun method(): String = "v3/channel.queryUsers"

    /**
     * Nested paging settings in which skip, limit and token each default to null.
     */
    data class ChannelMembershipQueryOptions (
        val skip: Int? = null,
        val limit: Int? = null,
        val token: String? = null
    )
}
