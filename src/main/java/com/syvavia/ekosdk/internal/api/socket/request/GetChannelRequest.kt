/*
 * Asks the socket API for a single channel by its id, using the "v3/channel.get" method name.
 */
package com.syvavia.ekosdk.internal.api.socket.request

import com.elvivik.socialcloud.sdk.socket.model.SocketRequest

internal data class GetChannelRequest(
        var channelId: String
) : SocketRequest {
    override fun method(): String = "v3/channel.get"
}
