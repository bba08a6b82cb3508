/*
 * Socket request naming a channel, a single role and the users to receive it, sent under the fixed
 * method string below.
 */
package com.syvavia.ekosdk.internal.api.socket.request

import com.elvivik.socialcloud.sdk.socket.model.SocketRequest

data class ChannelAddRoleRequest(
    val channelId: String,
    val role: String,
    val userIds: List<String>
) : SocketRequest {

    /**
     * Gives one role to every listed user of the channel.
     */
    override fun method(): String {
        return "v3/channel.addRole"
    }
}
