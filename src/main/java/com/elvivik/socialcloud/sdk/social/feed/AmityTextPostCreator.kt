/*
 * Creates plain text posts. The Builder gathers the target, text, metadata and mentions, and
 * build() passes them to the private constructor. The inherited post() sends the base {"text":
 * ...} data. It sends no explicit data type, because isCustomDataType() stays false, and no
 * attachments, because getFiles() stays null.
 */
package com.elvivik.socialcloud.sdk.social.feed

import com.elvivik.socialcloud.sdk.core.mention.AmityMentionType
import com.elvivik.socialcloud.sdk.core.mention.AmityMentioneeTarget
import com.google.gson.JsonObject

class AmityTextPostCreator private constructor(
    targetType: String,
    targetId: String,
    private val text: String,
    metadata: JsonObject?,
    mentionees: List<AmityMentioneeTarget>?,
) : AmityPostCreatorV4(targetType, targetId, metadata, mentionees) {

    override fun getText(): String = text

    override fun getPostDataType(): AmityPost.DataType = AmityPost.DataType.TEXT

    /**
     * Fields default to empty strings or null, and build() does no checks. targetType and targetId
     * are internal and get preset by AmityPostCreateDataTypeSelector.text().
     */
    class Builder {
        private var targetType: String = ""
        private var targetId: String = ""
        private var text: String = ""
        private var metadata: JsonObject? = null
        private var mentionees: List<AmityMentioneeTarget>? = null

        internal fun targetType(targetType: String): Builder =
            apply { this.targetType = targetType }

        internal fun targetId(targetId: String): Builder = apply { this.targetId = targetId }

        fun text(text: String): Builder = apply { this.text = text }

        fun metadata(metadata: JsonObject): Builder = apply { this.metadata = metadata }

        /**
         * Each call replaces any earlier mentions with one USER target that holds all the given
         * ids.
         */
        fun mentionUsers(userIds: List<String>) : Builder = apply {
            mentionees = listOf(AmityMentioneeTarget(AmityMentionType.USER.apiKey, userIds))
        }

        fun build(): AmityTextPostCreator = AmityTextPostCreator(
            targetType,
            targetId,
            text,
            metadata,
            mentionees
        )
    }

}
