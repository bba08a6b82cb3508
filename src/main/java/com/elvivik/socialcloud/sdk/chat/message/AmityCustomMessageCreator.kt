/*
 * Describes a custom message. The builder takes the channel, the optional parent and the app's
 * JSON from the targeter, plus optional tags. The base class's send passes that JSON as the
 * payload under the CUSTOM type, with no file uri.
 */
package com.elvivik.socialcloud.sdk.chat.message

import com.elvivik.socialcloud.sdk.core.AmityTags
import com.google.gson.JsonObject

/**
 * The payload is the app's own JSON, sent as it is.
 */
class AmityCustomMessageCreator internal constructor(
    channelId: String,
    parentId: String?,
    tags: AmityTags,
    override val data: JsonObject
) : AmityMessageCreator(
    channelId,
    parentId,
    tags = tags
) {
    override fun getDataType(): AmityMessage.DataType {
        return AmityMessage.DataType.CUSTOM
    }

    /**
     * data and channelId are lateinit, so a builder not filled by the targeter's custom method
     * throws on build.
     */
    class Builder {
        private lateinit var channelId: String
        private var parentId: String? = null
        private var tags = AmityTags()
        private lateinit var data: JsonObject

        internal fun channelId(channelId: String) = apply {
            this.channelId = channelId
        }

        internal fun parentId(parentId: String?) = apply {
            this.parentId = parentId
        }

        /**
         * Holds the same JsonObject instance, so changes the app makes to it before send show up
         * in the payload.
         */
        internal fun data(data: JsonObject) = apply {
            this.data = data
        }

        fun tags(tags: AmityTags) = apply {
            this.tags = tags
        }

        fun build() = AmityCustomMessageCreator(
            channelId,
            parentId,
            tags,
            data
        )
    }
}
