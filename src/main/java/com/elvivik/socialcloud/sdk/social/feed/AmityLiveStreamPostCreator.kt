/*
 * Builds the request for a live-stream post. The Builder collects target, text, stream id,
 * metadata and mentions, and build() hands them to the private constructor. The base class
 * AmityPostCreatorV4 receives the target, metadata and mentionees. This class supplies the
 * LIVE_STREAM data type and the JSON body. Builder fields that are never set reach the constructor
 * as empty strings or null.
 */
package com.elvivik.socialcloud.sdk.social.feed

import com.elvivik.socialcloud.sdk.core.mention.AmityMentionType
import com.elvivik.socialcloud.sdk.core.mention.AmityMentioneeTarget
import com.google.gson.JsonObject

class AmityLiveStreamPostCreator private constructor(
    targetType: String,
    targetId: String,
    private val text: String,
    private val streamId: String,
    metadata: JsonObject?,
    mentionees: List<AmityMentioneeTarget>?
) : AmityPostCreatorV4(targetType, targetId, metadata, mentionees) {
    override fun isCustomDataType(): Boolean = true

    override fun getPostDataType(): AmityPost.DataType = AmityPost.DataType.LIVE_STREAM

    /**
     * Every call returns a fresh object holding both fields, with no checks on them. For example,
     * text "hi" and streamId "s1" give {"text":"hi","streamId":"s1"}. Empty strings are still
     * added as properties.
     */
    override fun composeData(): JsonObject {
        return JsonObject().apply {
            addProperty("text", text)
            addProperty("streamId", streamId)
        }
    }

    override fun getText(): String = text

    class Builder internal constructor() {
        private var targetType: String = ""
        private var targetId: String = ""
        private var text: String = ""
        private var streamId: String = ""
        private var metadata: JsonObject? = null
        private var mentionees: List<AmityMentioneeTarget>? = null

        /**
         * targetType and targetId are internal, so only code in this module can set them. If they
         * are never set, they stay empty strings.
         */
        internal fun targetType(targetType: String): Builder {
            this.targetType = targetType
            return this
        }

        internal fun targetId(targetId: String): Builder {
            this.targetId = targetId
            return this
        }

        fun text(text: String): Builder {
            this.text = text
            return this
        }

        fun streamId(streamId: String): Builder {
            this.streamId = streamId
            return this
        }

        fun metadata(metadata: JsonObject): Builder {
            this.metadata = metadata
            return this
        }

        /**
         * Each call replaces the mention list with a single USER-type target that holds all the
         * given ids. Calling it twice keeps only the second list.
         */
        fun mentionUsers(userIds: List<String>): Builder {
            mentionees = listOf(AmityMentioneeTarget(AmityMentionType.USER.apiKey, userIds))
            return this
        }

        fun build(): AmityLiveStreamPostCreator {
            return AmityLiveStreamPostCreator(targetType, targetId, text, streamId, metadata, mentionees)
        }
    }
}
