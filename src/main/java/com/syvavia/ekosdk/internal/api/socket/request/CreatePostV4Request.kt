/*
 * Holds the fields for creating a post, with content and metadata as raw Gson JSON objects.
 */
package com.syvavia.ekosdk.internal.api.socket.request

import com.elvivik.socialcloud.sdk.core.mention.AmityMentioneeTarget
import com.syvavia.ekosdk.internal.AmityPostAttachment
import com.google.gson.JsonObject

/**
 * Every field is nullable and defaults to null, so callers set only the parts a given post needs.
 */
internal data class CreatePostV4Request(
    val targetType: String? = null,
    val targetId: String? = null,
    val data: JsonObject? = null,
    val dataType: String? = null,
    val attachments: List<AmityPostAttachment>? = null,
    val metadata: JsonObject? = null,
    val mentionees: List<AmityMentioneeTarget>? = null
)
