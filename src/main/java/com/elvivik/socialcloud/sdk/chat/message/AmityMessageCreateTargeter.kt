package com.elvivik.socialcloud.sdk.chat.message

import android.net.Uri

class AmityMessageCreateTargeter {

    /**
     * The channel is fixed by the repository; parentId can still be set before a data type method
     * hands both to that type's creator builder.
     */
    class Builder internal constructor() {
        private lateinit var channelId: String
        private var parentId: String? = null

        internal fun channelId(channelId: String): Builder = apply {
            this.channelId = channelId
        }

        fun parentId(parentId: String?): Builder = apply {
            this.parentId = parentId
        }

        fun text(text: String): AmityTextMessageCreator.Builder {
            return AmityTextMessageCreator.Builder()
                .channelId(channelId)
                .parentId(parentId)
                .text(text)
        }

        fun video(uri: Uri): AmityVideoMessageCreator.Builder {
            return AmityVideoMessageCreator.Builder()
                .channelId(channelId)
                .parentId(parentId)
                .uri(uri)
        }
    }
}
