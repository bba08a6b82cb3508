/*
 * Socket request naming a channel, a single role and the users to lose it, shaped like the
 * add-role request.
 */
package com.syvavia.ekosdk.internal.api.socket.request

import com.elvivik.socialcloud.sdk.socket.model.SocketRequest

data class ChannelRemoveRoleRequest(
    val channelId: String,
    val role: String,
    val userIds: List<String>
) : SocketRequest {

    /**
     * Takes one role away from every listed user of the channel.
     */
    override fun method(): String {
        return "v3/channel.removeRole"
    }
}
