/*
 * Post edit payload in which every field is nullable and defaults to null; data and metadata stay
 * raw JSON objects, while mentionees and attachments are typed lists.
 */
package com.syvavia.ekosdk.internal.api.socket.request

import com.elvivik.socialcloud.sdk.core.mention.AmityMentioneeTarget
import com.syvavia.ekosdk.internal.AmityPostAttachment
import com.google.gson.JsonObject

internal data class PostUpdateRequest(
        val postId:String? = null,
        val data: JsonObject? = null,
        val metadata: JsonObject? = null,
        val mentionees : List<AmityMentioneeTarget>? = null,
        val attachments : List<AmityPostAttachment>? = null
)
