/*
 * Asks the socket API to lift bans on the listed users in one channel.
 */
package com.syvavia.ekosdk.internal.api.socket.request

import com.elvivik.socialcloud.sdk.socket.model.SocketRequest

data class ChannelUnbanUserRequest(
    val channelId: String,
    val userIds: List<String>
) : SocketRequest {

    override fun method(): String {
        return "v3/channel.unbanUsers"
    }
}
