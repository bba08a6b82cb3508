/*
 * Carries a comment update as a socket request: the target comment id, plus optional data,
 * metadata and mentionee list.
 */
package com.syvavia.ekosdk.internal.api.socket.request

import com.elvivik.socialcloud.sdk.core.mention.AmityMentioneeTarget
import com.elvivik.socialcloud.sdk.socket.model.SocketRequest
import com.google.gson.JsonObject

internal data class CommentUpdateRequest(
        var commentId: String? = null,
        var data: JsonObject? = null,
        val metadata: JsonObject? = null,
        val mentionees: List<AmityMentioneeTarget>? = null
) : SocketRequest {
    /**
     * Returns the same fixed method name for every instance.
     */
    override fun method(): String = "v3/comment.update"
}
