/*
 * Describes a video message to create in a channel, optionally under a parent message. The Builder
 * gathers the channel, parent, tags and URI, and build hands them to the base creator, which
 * receives the URI; the type reported is VIDEO.
 */
package com.elvivik.socialcloud.sdk.chat.message

import android.net.Uri
import com.elvivik.socialcloud.sdk.core.AmityTags
import com.google.gson.JsonObject

class AmityVideoMessageCreator internal constructor(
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
        return AmityMessage.DataType.VIDEO
    }

    /**
     * Always an empty object; the video itself is supplied through the uri given to the base
     * constructor.
     */
    override val data: JsonObject
        get() {
            return JsonObject()
        }

    class Builder {
        private lateinit var channelId: String
        private var parentId: String? = null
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

        /**
         * Throws if channelId or uri was never set, since both are lateinit.
         */
        fun build() = AmityVideoMessageCreator(
            channelId,
            parentId,
            tags,
            uri
        )
    }
}
