/*
 * Describes an audio message to send. The builder collects the channel, the optional parent, the
 * tags and the audio uri, and build creates the creator. The inherited send then passes the uri
 * and an empty payload to the message repository under the AUDIO type.
 */
package com.elvivik.socialcloud.sdk.chat.message

import android.net.Uri
import com.elvivik.socialcloud.sdk.core.AmityTags
import com.google.gson.JsonObject

/**
 * The payload is empty because the file is passed by uri instead of inline data.
 */
class AmityAudioMessageCreator internal constructor(
    channelId: String,
    parentId: String?,
    tags: AmityTags,
    private val uri: Uri
) : AmityMessageCreator(
    channelId,
    parentId,
    tags = tags,
    uri = uri
) {
    override fun getDataType(): AmityMessage.DataType {
        return AmityMessage.DataType.AUDIO
    }

    override val data: JsonObject
        get() {
            // A new empty object is returned on each read.
            return JsonObject()
        }

    /**
     * channelId and uri are lateinit with internal setters. Until the targeter's audio method has
     * set both, build throws UninitializedPropertyAccessException.
     */
    class Builder {
        private lateinit var channelId: String
        private var parentId: String? = null
        /**
         * Holds a default-constructed AmityTags when the app never calls tags.
         */
        private var tags = AmityTags()
        private lateinit var uri: Uri

        internal fun channelId(channelId: String) = apply {
            this.channelId = channelId
        }

        internal fun parentId(parentId: String?) = apply {
            this.parentId = parentId
        }

        internal fun uri(uri: Uri) = apply {
            this.uri = uri
        }

        fun tags(tags: AmityTags) = apply {
            this.tags = tags
        }

        fun build() = AmityAudioMessageCreator(
            channelId,
            parentId,
            tags,
            uri
        )
    }
}
