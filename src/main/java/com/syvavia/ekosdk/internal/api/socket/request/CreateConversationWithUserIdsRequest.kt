/*
 * Holds the payload for creating a conversation channel with a given set of users, and names the
 * remote call it is sent as.
 */
package com.syvavia.ekosdk.internal.api.socket.request

import com.elvivik.socialcloud.sdk.socket.model.SocketRequest
import com.google.gson.JsonObject

/**
 * avatarFileId has no default, so each caller must pass it, even as null, while isDistinct
 * defaults to true.
 */
data class CreateConversationWithUserIdsRequest(
    val displayName: String? = null,
    val avatarFileId: String?,
    val userIds: List<String>? = null,
    val tags: List<String>? = null,
    val metadata: JsonObject? = null,
    val isDistinct: Boolean = true
) : SocketRequest {

    override fun method(): String {
        return "v3/channel.createConversation"
    }
}
