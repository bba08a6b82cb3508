/*
 * Builds a request to create a video post and exposes its text, data type and videos through the
 * overrides the base creator reads. The builder collects target, text, videos, metadata and
 * mentions. The target and video setters are internal, so only code in this module can set them.
 * build() copies the current builder values into the creator.
 */
package com.elvivik.socialcloud.sdk.social.feed

import com.elvivik.socialcloud.sdk.core.AmityVideo
import com.elvivik.socialcloud.sdk.core.mention.AmityMentionType
import com.elvivik.socialcloud.sdk.core.mention.AmityMentioneeTarget
import com.google.gson.JsonObject

class AmityVideoPostCreator private constructor(
    targetType: String,
    targetId: String,
    private val text: String,
    private val videos: List<AmityVideo>,
    metadata: JsonObject?,
    mentionees: List<AmityMentioneeTarget>?
) : AmityPostCreatorV4(targetType, targetId, metadata, mentionees) {

    override fun getText(): String = text

    override fun getPostDataType(): AmityPost.DataType = AmityPost.DataType.VIDEO

    override fun getFiles(): List<AmityVideo> = videos

    class Builder {

        /**
         * Target fields and text default to empty strings, so calling build() without setting them
         * yields empty values instead of failing.
         */
        private var targetType = ""
        private var targetId = ""
        private var text = ""
        private var videos: List<AmityVideo> = ArrayList()
        private var metadata: JsonObject? = null
        private var mentionees: List<AmityMentioneeTarget>? = null

        internal fun targetType(targetType: String): Builder = apply {
            this.targetType = targetType
        }

        internal fun targetId(targetId: String): Builder = apply {
            this.targetId = targetId
        }

        fun text(text: String): Builder = apply {
            this.text = text
        }

        internal fun videos(vararg videos: AmityVideo): Builder = apply {
            // The list wraps the vararg array and keeps the order in which the videos were passed.
            this.videos = videos.asList()
        }

        fun metadata(metadata: JsonObject): Builder = apply {
            this.metadata = metadata
        }

        /**
         * Each call replaces any earlier mentions with one USER target that holds all the given
         * ids.
         */
        fun mentionUsers(userIds: List<String>) = apply {
            this.mentionees =
                listOf(AmityMentioneeTarget(AmityMentionType.USER.apiKey, userIds))
        }

        fun build(): AmityVideoPostCreator = AmityVideoPostCreator(
            targetType = targetType,
            targetId = targetId,
            text = text,
            videos = videos,
            metadata = metadata,
            mentionees = mentionees
        )
    }
}
