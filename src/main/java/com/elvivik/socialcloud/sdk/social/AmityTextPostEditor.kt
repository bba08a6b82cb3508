/*
 * Builds an edit request for a text post. The builder collects text, metadata and mentioned user
 * IDs, and build passes them with the post ID into a new editor. getData then supplies the text
 * portion as a JSON object.
 */
package com.elvivik.socialcloud.sdk.social

import com.elvivik.socialcloud.sdk.core.mention.AmityMentionType
import com.elvivik.socialcloud.sdk.core.mention.AmityMentioneeTarget
import com.elvivik.socialcloud.sdk.social.feed.PostEditor
import com.google.gson.JsonObject

class AmityTextPostEditor : PostEditor {

    private val text: String?

    constructor(postId: String,
                text: String?,
                metadata: JsonObject?,
                mentionees: List<AmityMentioneeTarget>?) : super(postId, metadata, mentionees, null) {
        this.text = text
    }

    override fun getData(): JsonObject {
        val data = JsonObject()
        // A null text yields an empty object, so the "text" field is left out rather than sent as
        // null.
        if (text != null)
            data.addProperty("text", this.text)
        return data
    }

    class Builder(private val postId: String) : PostEditor.Builder(postId) {

        private var text: String? = null
        private var metadata: JsonObject? = null
        private var mentionees: List<AmityMentioneeTarget>? = null

        override fun text(text: String?): Builder {
            this.text = text
            return this
        }

        override fun metadata(metadata: JsonObject): Builder {
            this.metadata = metadata
            return this
        }

        override fun mentionUsers(userIds: List<String>): Builder {
            // Each call replaces any earlier mentionees with a single user-type target holding all
            // the given IDs, so calling it twice keeps only the second list.
            mentionees = listOf(AmityMentioneeTarget(AmityMentionType.USER.apiKey, userIds))
            return this
        }

        override fun build(): AmityTextPostEditor {
            return AmityTextPostEditor(
                    postId,
                    text,
                    metadata,
                    mentionees
            )
        }

    }
}
