/*
 * Like the channel-wide mute request but with a user id list. The millisecond timeout applies to
 * every listed user.
 */
package com.syvavia.ekosdk.internal.api.socket.request

import com.elvivik.socialcloud.sdk.socket.model.SocketRequest

/**
 * Mutes only the listed users in the channel for the given time; 0 unmutes them.
 */
data class ChannelSetMutedUsersRequest(
    val channelId: String,
    val muteTimeoutMilliseconds: Long,
    val userIds: List<String>
) : SocketRequest {

    override fun method(): String = "v3/channel.setMutedUsers"
}
