/*
 * Builds a request for a post that carries a poll. The Builder collects the target, text, poll id,
 * metadata and user mentions, and build() passes them to the private constructor. The inherited
 * post() then sends this class's JSON together with the POLL data type. Because isCustomDataType()
 * returns true, the base class passes POLL explicitly instead of null.
 */
package com.elvivik.socialcloud.sdk.social.feed

import com.elvivik.socialcloud.sdk.core.mention.AmityMentionType
import com.elvivik.socialcloud.sdk.core.mention.AmityMentioneeTarget
import com.google.gson.JsonObject

class AmityPollPostCreator private constructor(
    targetType: String,
    targetId: String,
    private val text: String,
    private val pollId: String,
    metadata: JsonObject?,
    mentionees: List<AmityMentioneeTarget>?,
) : AmityPostCreatorV4(targetType, targetId, metadata, mentionees) {

    override fun isCustomDataType(): Boolean = true

    override fun getPostDataType(): AmityPost.DataType = AmityPost.DataType.POLL

    /**
     * Adds pollId beside the text that the base version writes. For example, text "Lunch?" and
     * pollId "p1" produce {"text":"Lunch?","pollId":"p1"}.
     */
    override fun composeData(): JsonObject {
        val data = JsonObject()
        data.addProperty("text", getText())
        data.addProperty("pollId", pollId)
        return data
    }

    override fun getText(): String = text

    /**
     * Every field starts as an empty string or null, so build() succeeds even if no text or poll
     * id was ever set. targetType and targetId are internal and get preset by
     * AmityPostCreateDataTypeSelector.poll().
     */
    class Builder {
        private var targetType: String = ""
        private var targetId: String = ""
        private var text: String = ""
        private var pollId: String = ""
        private var metadata: JsonObject? = null
        private var mentionees: List<AmityMentioneeTarget>? = null

        internal fun targetType(targetType: String): Builder =
            apply { this.targetType = targetType }

        internal fun targetId(targetId: String): Builder = apply { this.targetId = targetId }

        fun text(text: String): Builder = apply { this.text = text }

        fun pollId(pollId: String): Builder = apply { this.pollId = pollId }

        fun metadata(metadata: JsonObject): Builder = apply { this.metadata = metadata }

        /**
         * Each call replaces any earlier mentionees with one USER target that holds all the given
         * ids. An empty list still produces that single target.
         */
        fun mentionUsers(userIds: List<String>) : Builder = apply {
            mentionees = listOf(AmityMentioneeTarget(AmityMentionType.USER.apiKey, userIds))
        }

        fun build(): AmityPollPostCreator = AmityPollPostCreator(
            targetType,
            targetId,
            text,
            pollId,
            metadata,
            mentionees
        )
    }

}
