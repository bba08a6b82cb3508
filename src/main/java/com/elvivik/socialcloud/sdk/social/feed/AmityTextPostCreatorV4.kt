/*
 * Creates text posts without metadata or mentions. Its Builder holds only the target and the text,
 * and the base constructor defaults metadata and mentionees to null, so post() sends just {"text":
 * ...}.
 */
package com.elvivik.socialcloud.sdk.social.feed

class AmityTextPostCreatorV4 private constructor(
    targetType: String,
    targetId: String,
    private val text: String
) : AmityPostCreatorV4(targetType, targetId) {

    override fun getText(): String = text

    override fun getPostDataType(): AmityPost.DataType = AmityPost.DataType.TEXT

    class Builder {
        private var targetType: String = ""
        private var targetId: String = ""
        private var text: String = ""

        internal fun targetType(targetType: String): Builder =
            apply { this.targetType = targetType }

        internal fun targetId(targetId: String): Builder = apply { this.targetId = targetId }

        fun text(text: String): Builder = apply { this.text = text }

        /**
         * The values pass through unchanged, so any field never set arrives as an empty string.
         */
        fun build(): AmityTextPostCreatorV4 {
            return AmityTextPostCreatorV4(targetType, targetId, text)
        }
    }

}
