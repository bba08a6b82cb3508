/*
 * Edits a text comment. The Builder gathers optional text, metadata and mentions for one comment
 * ID, and the editor supplies the text as its payload while CommentEditor carries everything to
 * the edit call.
 */
package com.elvivik.socialcloud.sdk.social.comment

import com.elvivik.socialcloud.sdk.core.mention.AmityMentionType
import com.elvivik.socialcloud.sdk.core.mention.AmityMentioneeTarget
import com.google.gson.JsonObject

class AmityTextCommentEditor(
    commentId: String,
    private val text: String?,
    metadata: JsonObject?,
    mentionees: List<AmityMentioneeTarget>?
) : CommentEditor(commentId, metadata, mentionees) {

    override val data: JsonObject
        get() {
            val data = JsonObject()
            // With no text set, the payload is an empty JSON object, so an edit of only metadata
            // or mentions sends no "text" key.
            if (text != null) {
                data.addProperty("text", text)
            }
            return data
        }

    class Builder(private val commentId: String) {
        private var text: String? = null
        private var metadata: JsonObject? = null
        private var mentionees: List<AmityMentioneeTarget>? = null

        fun text(text: String) = apply {
            this.text = text
        }

        fun metadata(metadata: JsonObject) = apply {
            this.metadata = metadata
        }

        fun mentionUsers(userIds: List<String>) = apply {
            mentionees = listOf(AmityMentioneeTarget(AmityMentionType.USER.apiKey, userIds))
        }

        fun build() = AmityTextCommentEditor(commentId, text, metadata, mentionees)
    }
}
