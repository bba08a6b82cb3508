/*
 * Holds the fields for creating a message in a channel as an immutable data class, where every
 * field is optional.
 */
package com.syvavia.ekosdk.internal.api.socket.request

import com.elvivik.socialcloud.sdk.core.AmityTags
import com.elvivik.socialcloud.sdk.core.mention.AmityMentioneeTarget
import com.google.gson.JsonObject

/**
 * Unlike its sibling requests, it implements no SocketRequest and defines no method name, so it
 * only carries data, and each field defaults to null when omitted.
 */
data class CreateMessageRequest constructor(
        val messageId: String? = null,
        val channelId: String? = null,
        val parentId: String? = null,
        val fileId: String? = null,
        val type: String? = null,
        val data: JsonObject? = null,
        val tags: AmityTags? = null,
        val metadata: JsonObject? = null,
        val mentionees: List<AmityMentioneeTarget>? = null
)
