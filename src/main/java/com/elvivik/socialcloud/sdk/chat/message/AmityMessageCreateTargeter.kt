/*
 * Opens the chained message-creation API. A Builder is created and given a channel id inside the
 * SDK, and the app may then set a parent id. Choosing a data type returns that type's creator
 * builder, which already holds the channel, the parent and the content. The app then adds
 * type-specific options and tags, builds, and calls send.
 */
package com.elvivik.socialcloud.sdk.chat.message

import android.net.Uri
import com.google.gson.JsonObject

class AmityMessageCreateTargeter {

    /**
     * The channel is fixed by the repository; parentId can still be set before a data type method
     * hands both to that type's creator builder.
     */
    class Builder internal constructor() {
        /**
         * Every type method reads this field, so calling one before channelId has been set throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var channelId: String
        private var parentId: String? = null

        internal fun channelId(channelId: String): Builder = apply {
            this.channelId = channelId
        }

        /**
         * Must be called before the type method. The value is copied into the returned creator
         * builder at that point, and later calls here do not reach it.
         */
        fun parentId(parentId: String?): Builder = apply {
            this.parentId = parentId
        }

        fun text(text: String): AmityTextMessageCreator.Builder {
            return AmityTextMessageCreator.Builder()
                .channelId(channelId)
                .parentId(parentId)
                .text(text)
        }

        /**
         * The file-based types take only the uri here. Image and file captions are set afterwards
         * on the returned builder.
         */
        fun video(uri: Uri): AmityVideoMessageCreator.Builder {
            return AmityVideoMessageCreator.Builder()
                .channelId(channelId)
                .parentId(parentId)
                .uri(uri)
        }

        fun image(uri: Uri): AmityImageMessageCreator.Builder {
            return AmityImageMessageCreator.Builder()
                .channelId(channelId)
                .parentId(parentId)
                .uri(uri)
        }

        fun file(uri: Uri): AmityFileMessageCreator.Builder {
            return AmityFileMessageCreator.Builder()
                .channelId(channelId)
                .parentId(parentId)
                .uri(uri)
        }

        fun audio(uri: Uri): AmityAudioMessageCreator.Builder {
            return AmityAudioMessageCreator.Builder()
                .channelId(channelId)
                .parentId(parentId)
                .uri(uri)
        }

        /**
         * The app's JSON is passed on as the same instance, not copied.
         */
        fun custom(data: JsonObject): AmityCustomMessageCreator.Builder {
            return AmityCustomMessageCreator.Builder()
                .channelId(channelId)
                .parentId(parentId)
                .data(data)
        }
    }
}
