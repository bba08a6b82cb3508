/*
 * Collects optional display settings for a conversation with one user and packs them, with that
 * user, into an AmityChannelCreator of type CONVERSATION. Each setter stores its value on the
 * builder and returns the same builder for chaining. build reads whatever has been set at the
 * moment it is called, and any field never set goes through as null.
 */
package com.elvivik.socialcloud.sdk.chat.channel

import com.elvivik.socialcloud.sdk.core.AmityTags
import com.elvivik.socialcloud.sdk.core.file.AmityImage
import com.google.gson.JsonObject

class AmityConversationChannel {
    class Builder(private val userId: String) {

        private var displayName: String? = null
        private var avatarFileId: String? = null
        private var metadata: JsonObject? = null
        private var tags: AmityTags? = null

        fun displayName(displayName: String): Builder {
            this.displayName = displayName
            return this
        }

        fun avatar(avatar: AmityImage): Builder {
            // Only the image's fileId is kept, not the AmityImage itself.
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

        fun build(): AmityChannelCreator {
            // The single userId is wrapped as a one-element list, e.g. "u1" becomes listOf("u1").
            val option =
                ChannelCreateOption(displayName, avatarFileId, metadata, tags, listOf(userId))
            return AmityChannelCreator(
                channelType = AmityChannelCreator.CreationType.CONVERSATION,
                option = option
            )
        }
    }

}
