/*
 * Immutable pairing of one channel id with a list of user ids.
 */
package com.syvavia.ekosdk.internal.api.socket.request

data class ChannelAddUsersRequest(
        val channelId: String,
        val userIds: List<String>
)
