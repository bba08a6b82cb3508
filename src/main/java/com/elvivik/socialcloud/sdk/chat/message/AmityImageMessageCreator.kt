/*
 * Describes an image message. The targeter supplies the channel, the optional parent and the image
 * uri, and the app may add a caption and tags. The inherited send passes the uri, along with a
 * payload that carries only the caption, under the IMAGE type.
 */
package com.elvivik.socialcloud.sdk.chat.message

import android.net.Uri
import com.elvivik.socialcloud.sdk.core.AmityTags
import com.google.gson.JsonObject

/**
 * The file is passed by uri and uploaded before the message is sent; the payload holds only its
 * caption.
 */
class AmityImageMessageCreator internal constructor(
    channelId: String,
    parentId: String?,
    tags: AmityTags,
    private val caption: String,
    private val uri: Uri
) : AmityMessageCreator(
    channelId,
    parentId,
    tags = tags,
    uri = uri
) {
    override fun getDataType(): AmityMessage.DataType {
        return AmityMessage.DataType.IMAGE
    }

    override val data: JsonObject
        get() {
            // Example: caption "beach" gives {"caption":"beach"}. If caption was never called, the
            // key is still present with an empty string.
            return JsonObject().apply {
                addProperty("caption", caption)
            }
        }

    /**
     * channelId and uri are lateinit with internal setters. Calling build before the targeter's
     * image method has set both throws UninitializedPropertyAccessException.
     */
    class Builder {
        private lateinit var channelId: String
        private var parentId: String? = null
        private var tags = AmityTags()
        private var caption = ""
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

        fun caption(caption: String) = apply {
            this.caption = caption
        }

        fun tags(tags: AmityTags) = apply {
            this.tags = tags
        }

        fun build() = AmityImageMessageCreator(
            channelId,
            parentId,
            tags,
            caption,
            uri
        )
    }
}
