/*
 * Socket request holding only a channel id; method() gives the fixed route the socket sends it
 * under.
 */
package com.syvavia.ekosdk.internal.api.socket.request

import com.elvivik.socialcloud.sdk.socket.model.SocketRequest

/**
 * Asks for the current user's roles and permissions in one channel.
 */
data class ChannelMembershipGetPermissionsRequest(
    val channelId: String
) : SocketRequest {

    override fun method(): String = "v3/channel.getPermissions"
}
