/*
 * Builds a creator for a plain-text comment on top of AmityCommentCreator, which receives the
 * reference, parent, comment ID, metadata and mentions. The private constructor means instances
 * come only from the Builder, whose reference, parent, text and comment ID setters are internal
 * while metadata and mentions are public.
 */
package com.elvivik.socialcloud.sdk.social.comment

import com.elvivik.socialcloud.sdk.core.mention.AmityMentionType
import com.elvivik.socialcloud.sdk.core.mention.AmityMentioneeTarget
import com.syvavia.ekosdk.comment.create.AmityCommentCreator
import com.google.gson.JsonObject

class AmityTextCommentCreator private constructor(
    referenceType: String,
    referenceId: String,
    parentId: String?,
    commentId: String?,
    private val text: String,
    metadata: JsonObject?,
    mentionees: List<AmityMentioneeTarget>?
) : AmityCommentCreator(referenceType, referenceId, parentId, commentId, metadata, mentionees) {

    /**
     * The payload holds only a "text" property, because metadata and mentions go to the superclass
     * constructor instead.
     */
    override fun getData(): JsonObject {
            val data = JsonObject()
            data.addProperty("text", text)
            return data
        }

    class Builder {
        /**
         * Unset strings stay empty rather than failing at build().
         */
        private var referenceType: String = ""
        private var referenceId: String = ""
        private var text: String = ""
        private var parentId: String? = null
        private var commentId: String? = null
        private var metadata: JsonObject? = null
        private var mentionees: List<AmityMentioneeTarget>? = null

        internal fun referenceType(referenceType: String) = apply {
            this.referenceType = referenceType
        }

        internal fun referenceId(referenceId: String) = apply {
            this.referenceId = referenceId
        }

        internal fun parentId(parentId: String?) = apply {
            this.parentId = parentId
        }

        internal fun text(text: String) = apply {
            this.text = text
        }

        internal fun commentId(commentId: String?) = apply {
            this.commentId = commentId
        }

        fun metadata(metadata: JsonObject) = apply {
            this.metadata = metadata
        }

        /**
         * Each call replaces any earlier mention list with a single USER target holding all the
         * given IDs, and an empty list still yields one target.
         */
        fun mentionUsers(userIds: List<String>) = apply {
            mentionees = listOf(AmityMentioneeTarget(AmityMentionType.USER.apiKey, userIds))
        }

        fun build() = AmityTextCommentCreator(
            referenceType,
            referenceId,
            parentId,
            commentId,
            text,
            metadata,
            mentionees
        )
    }
}
