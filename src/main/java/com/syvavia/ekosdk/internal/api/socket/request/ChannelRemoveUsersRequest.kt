/*
 * Asks the socket API to remove the listed users from one channel, named by method().
 */
package com.syvavia.ekosdk.internal.api.socket.request

import com.elvivik.socialcloud.sdk.socket.model.SocketRequest

data class ChannelRemoveUsersRequest(
    val channelId: String,
    val userIds: List<String>
) : SocketRequest {

    override fun method(): String {
        return "v3/channel.removeUsers"
    }
}
