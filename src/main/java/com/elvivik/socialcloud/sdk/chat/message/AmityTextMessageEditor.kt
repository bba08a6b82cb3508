/*
 * Builds an edit request for an existing text message. The Builder collects optional text, tags,
 * metadata and mention targets, and build passes them unchanged to the editor. The editor's data
 * wraps the text in a JSON object under the "text" key.
 */
package com.elvivik.socialcloud.sdk.chat.message

import com.elvivik.socialcloud.sdk.core.AmityTags
import com.elvivik.socialcloud.sdk.core.mention.AmityMentionType
import com.elvivik.socialcloud.sdk.core.mention.AmityMentioneeTarget
import com.google.gson.JsonObject

class AmityTextMessageEditor internal constructor(
    messageId: String,
    private val text: String?,
    internal override val tags: AmityTags?,
    internal override val metadata: JsonObject?,
    internal override val mentionees: List<AmityMentioneeTarget>?
) : AmityMessageEditor(messageId) {

    /**
     * Null when no text was set, so an edit without text carries no data payload; text "hi" gives
     * {"text":"hi"}.
     */
    internal override val data: JsonObject?
        get() = text?.let { JsonObject().apply { addProperty("text", text) } }

    class Builder(private val messageId: String) {
        private var text: String? = null
        private var tags: AmityTags? = null
        private var metadata: JsonObject? = null
        private var mentionees: MutableList<AmityMentioneeTarget>? = null

        fun text(text: String) = apply {
            this.text = text
        }

        fun tags(tags: AmityTags) = apply {
            this.tags = tags
        }

        fun metadata(metadata: JsonObject) = apply {
            this.metadata = metadata
        }

        /**
         * The list is created on first use, so mentionees stays null unless a mention is added;
         * each call appends a separate target rather than merging user IDs.
         */
        fun mentionUsers(userIds: List<String>) = apply {
            if (mentionees == null) {
                mentionees = arrayListOf()
            }
            mentionees?.add(AmityMentioneeTarget(AmityMentionType.USER.apiKey, userIds))
        }

        fun mentionChannel() = apply {
            if (mentionees == null) {
                mentionees = arrayListOf()
            }
            mentionees?.add(AmityMentioneeTarget(AmityMentionType.CHANNEL.apiKey))
        }

        fun build() = AmityTextMessageEditor(
            messageId,
            text,
            tags,
            metadata,
            mentionees
        )
    }
}
