/*
 * Counterpart of the start-reading request, holding only the channel id and its own method string.
 */
package com.syvavia.ekosdk.internal.api.socket.request

import com.elvivik.socialcloud.sdk.socket.model.SocketRequest

/**
 * Tells the server the user has left the channel's reading view.
 */
data class ChannelStopReadingRequest(
    val channelId: String
) : SocketRequest {

    override fun method(): String = "v3/channel.stopReading"
}
