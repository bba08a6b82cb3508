/*
 * Socket request holding only a channel id, sent under the fixed start-reading method string
 * below.
 */
package com.syvavia.ekosdk.internal.api.socket.request

import com.elvivik.socialcloud.sdk.socket.model.SocketRequest

/**
 * Tells the server the user is reading the channel now, so its messages count as read.
 */
data class ChannelStartReadingRequest(
    val channelId: String
) : SocketRequest {

    override fun method(): String = "v3/channel.startReading"
}
