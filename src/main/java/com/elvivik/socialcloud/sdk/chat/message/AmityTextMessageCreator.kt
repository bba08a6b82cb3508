/*
 * Builds a text message for sending. Builder collects the channel, the optional parent, the text,
 * metadata, tags and mention targets. The creator passes these to AmityMessageCreator, adding a
 * text payload and the TEXT data type.
 */
package com.elvivik.socialcloud.sdk.chat.message

import com.elvivik.socialcloud.sdk.core.AmityTags
import com.elvivik.socialcloud.sdk.core.mention.AmityMentionType
import com.elvivik.socialcloud.sdk.core.mention.AmityMentioneeTarget
import com.google.gson.JsonObject

class AmityTextMessageCreator private constructor(
    channelId: String,
    parentId: String?,
    metadata: JsonObject?,
    tags: AmityTags,
    mentionees: List<AmityMentioneeTarget>?,
    private val text: String
) : AmityMessageCreator(channelId, parentId, metadata, tags, mentionees) {

    override fun getDataType(): AmityMessage.DataType {
        return AmityMessage.DataType.TEXT
    }

    override val data: JsonObject
        get() = JsonObject().apply {
            addProperty(getDataType().apiKey, text)
        }

    class Builder {
        /**
         * channelId and text are lateinit, so build() throws if either setter was not called.
         */
        private lateinit var channelId: String
        private var parentId: String? = null
        private lateinit var text: String
        private var metadata: JsonObject? = null
        private var tags = AmityTags()
        /**
         * Each mention call appends one target, so repeated calls give several targets. When none
         * were added, build() passes an empty list rather than null.
         */
        private var mentionees = mutableListOf<AmityMentioneeTarget>()

        internal fun channelId(channelId: String): Builder = apply {
            this.channelId = channelId
        }

        internal fun parentId(parentId: String?): Builder = apply {
            this.parentId = parentId
        }

        internal fun text(text: String): Builder = apply {
            this.text = text
        }

        fun metadata(metadata: JsonObject): Builder = apply {
            this.metadata = metadata
        }

        fun tags(tags: AmityTags): Builder = apply {
            this.tags = tags
        }

        fun mentionUsers(userIds: List<String>): Builder = apply {
            mentionees.add(
                AmityMentioneeTarget(
                    type = AmityMentionType.USER.apiKey,
                    userIds = userIds
                )
            )
        }

        /**
         * Adds a channel-wide target with no user IDs.
         */
        fun mentionChannel(): Builder = apply {
            mentionees.add(
                AmityMentioneeTarget(
                    type = AmityMentionType.CHANNEL.apiKey
                )
            )
        }

        fun build(): AmityTextMessageCreator {
            return AmityTextMessageCreator(
                channelId = channelId,
                parentId = parentId,
                metadata = metadata,
                tags = tags,
                mentionees = mentionees,
                text = text
            )
        }
    }
}
