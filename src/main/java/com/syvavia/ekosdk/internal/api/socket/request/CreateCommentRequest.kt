/*
 * Holds the payload for creating a comment over the socket connection, namely its identifiers,
 * reference, parent, content, metadata and mentions, and reports through method() which remote
 * call it is sent as.
 */
package com.syvavia.ekosdk.internal.api.socket.request

import com.elvivik.socialcloud.sdk.core.mention.AmityMentioneeTarget
import com.elvivik.socialcloud.sdk.socket.model.SocketRequest
import com.google.gson.JsonObject

data class CreateCommentRequest(
    var commentId: String? = null,
    var referenceType: String? = null,
    var referenceId: String? = null,
    var parentId: String? = null,
    var data: JsonObject? = null,
    val metadata: JsonObject? = null,
    val mentionees: List<AmityMentioneeTarget>? = null
) : SocketRequest {

    /**
     * Returns a fixed method name, so every instance goes to the same comment-creation call
     * whatever its fields hold.
     */
    override fun method(): String {
        return "v3/comment.create"
    }
}
