/*
 * Socket request holding a channel id and a timeout in milliseconds, sent under the fixed method
 * string below.
 */
package com.syvavia.ekosdk.internal.api.socket.request

import com.elvivik.socialcloud.sdk.socket.model.SocketRequest

/**
 * Mutes the whole channel for the given time; 0 unmutes it.
 */
data class ChannelSetMutedRequest(
    val channelId: String,
    val muteTimeoutMilliseconds: Long
) : SocketRequest {

    override fun method(): String = "v3/channel.setMuted"
}
