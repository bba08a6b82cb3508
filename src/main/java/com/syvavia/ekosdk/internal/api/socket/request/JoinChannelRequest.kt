/*
 * Joins the channel with the given id through the socket method "v3/channel.join".
 */
package com.syvavia.ekosdk.internal.api.socket.request

import com.elvivik.socialcloud.sdk.socket.model.SocketRequest

internal data class JoinChannelRequest(
        val channelId: String
): SocketRequest {
    override fun method(): String {
        return "v3/channel.join"
    }
}
