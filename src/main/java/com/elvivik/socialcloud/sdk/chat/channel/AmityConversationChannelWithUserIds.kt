/*
 * Builds an AmityChannelCreator of type CONVERSATION for a list of users, with optional display
 * name, avatar, metadata and tags. The user list is fixed when the builder is made. The setters
 * change the builder and return it for chaining, and build takes a snapshot of the current fields.
 * Unset optional fields reach ChannelCreateOption as null.
 */
package com.elvivik.socialcloud.sdk.chat.channel

import com.elvivik.socialcloud.sdk.core.AmityTags
import com.elvivik.socialcloud.sdk.core.file.AmityImage
import com.google.gson.JsonObject

class AmityConversationChannelWithUserIds {
    class Builder(private val userIds: List<String>) {

        private var displayName: String? = null
        private var avatarFileId: String? = null
        private var metadata: JsonObject? = null
        private var tags: AmityTags? = null
        /**
         * Starts as true and can be changed only through the private setter below.
         */
        private var isDistinct: Boolean = true

        fun displayName(displayName: String): Builder {
            this.displayName = displayName
            return this
        }

        fun avatar(avatar: AmityImage): Builder {
            // Keeps just the image's fileId, so later changes to the AmityImage object are not
            // seen here.
            this.avatarFileId = avatar.fileId
            return this
        }

        fun metadata(metadata: JsonObject): Builder {
            this.metadata = metadata
            return this
        }

        fun tags(tags: AmityTags): Builder {
            this.tags = tags
            return this
        }

        private fun isDistinct(isDistinct: Boolean): Builder {
            this.isDistinct = isDistinct
            return this
        }

        fun build(): AmityChannelCreator {
            // The list goes in as given and is not checked here: listOf("a", "b") reaches the
            // option unchanged, and an empty list passes through as well.
            val option = ChannelCreateOption(displayName, avatarFileId, metadata, tags, userIds)
            return AmityChannelCreator(
                channelType = AmityChannelCreator.CreationType.CONVERSATION,
                option = option
            )
        }
    }
}
