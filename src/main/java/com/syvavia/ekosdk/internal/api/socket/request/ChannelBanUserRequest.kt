/*
 * Holds only a list of user ids and carries no channel id.
 */
package com.syvavia.ekosdk.internal.api.socket.request

data class ChannelBanUserRequest(
        val userIds: List<String>
)
