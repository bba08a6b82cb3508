/*
 * Builds an AmityChannelCreator of type PRIVATE for a channel whose id the caller chooses. The
 * optional display name, avatar, metadata, tags and member ids are stored by setters that return
 * the builder for chaining. build reads them once, wraps them in a ChannelCreateOption and passes
 * the channel id beside that option, not inside it.
 */
package com.elvivik.socialcloud.sdk.chat.channel

import com.elvivik.socialcloud.sdk.core.AmityTags
import com.elvivik.socialcloud.sdk.core.file.AmityImage
import com.google.gson.JsonObject

class AmityPrivateChannelWithChannelId {

    class Builder(private val channelId: String) {

        private var displayName: String? = null
        private var avatarFileId: String? = null
        private var metadata: JsonObject? = null
        private var tags: AmityTags? = null
        /**
         * Remains null unless userIds is called; no empty-list default is supplied.
         */
        private var userIds: List<String>? = null

        fun displayName(displayName: String): Builder {
            this.displayName = displayName
            return this
        }

        fun avatar(avatar: AmityImage): Builder {
            // Stores only the image's fileId, not the AmityImage.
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

        fun userIds(userIds: List<String>): Builder {
            this.userIds = userIds
            return this
        }

        fun build(): AmityChannelCreator {
            // Fields never set reach the option as null, e.g. a builder given only a channel id
            // yields an option with every field null.
            val option = ChannelCreateOption(displayName, avatarFileId, metadata, tags, userIds)
            return AmityChannelCreator(
                channelType = AmityChannelCreator.CreationType.PRIVATE,
                channelId = channelId,
                option = option
            )
        }
    }

}
