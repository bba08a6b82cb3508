package com.syvavia.ekosdk.internal.api.socket.request

import com.elvivik.socialcloud.sdk.socket.model.SocketRequest
import com.google.gson.JsonObject

/**
 * Abstract
 * Request object to create channel
 *
 * @property channelId String to uniquely identify a channel
 * @property type String to describe the type of a channel
 * @property displayName name of the channel
 * @property tags List of string for tags
 * @property avatarFileId String to identify avatar image file id
 * @property metadata JsonObject as custom metadata that can be saved along with the channel object
 * @property userIds ids of the users to be added in the channel
 */
data class CreateChannelRequest(
        val channelId: String? = null,
        val type: String? = null,
        val displayName: String? = null,
        val tags: List<String>? = null,
        val avatarFileId: String? = null,
        val metadata: JsonObject? = null,
        val userIds: List<String>? = null
) : SocketRequest {
    /**
     * The socket layer sends this request under the name returned here, so changing the string
     * routes channel creation to a different server method.
     */
    override fun method(): String {
        // Versioned method name; every field above is nullable, so only non-null values are meant
        // to be filled in by the caller.
        return "v3/channel.create"
    }
}
