/*
 * Shared base for post editors whose content is text plus attachments. The text is kept here for
 * getData, while postId, metadata, mentionees and attachments go up to PostEditor.
 */
package com.syvavia.ekosdk.feed.edit

import com.elvivik.socialcloud.sdk.core.mention.AmityMentioneeTarget
import com.elvivik.socialcloud.sdk.social.feed.PostEditor
import com.syvavia.ekosdk.internal.AmityPostAttachment
import com.google.gson.JsonObject

abstract class AmityAttachmentPostEditor internal constructor(
        postId: String,
        private val text: String?,
        metadata: JsonObject?,
        mentionees: List<AmityMentioneeTarget>?,
        attachments: List<AmityPostAttachment>?
) : PostEditor(postId, metadata, mentionees, attachments) {

    abstract class Builder<T> internal constructor(postId: String) : PostEditor.Builder(postId) {

        abstract fun attachments(attachments: List<T>): Builder<T>
    }

    /**
     * Text is added only when it is non-null, so a null text leaves the "text" property out of the
     * body entirely.
     */
    override fun getData(): JsonObject {
        return JsonObject().apply {
            text?.let { addProperty("text", it) }
        }
    }
}
