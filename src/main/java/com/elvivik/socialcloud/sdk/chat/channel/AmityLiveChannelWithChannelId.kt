/*
 * Builds an AmityChannelCreator of type LIVE for a channel whose id the caller supplies up front.
 * Display name, avatar, metadata, tags and member ids are all optional and are stored by chaining
 * setters. build wraps them in a ChannelCreateOption and hands the channel id to the creator
 * separately from that option.
 */
package com.elvivik.socialcloud.sdk.chat.channel

import com.elvivik.socialcloud.sdk.core.AmityTags
import com.elvivik.socialcloud.sdk.core.file.AmityImage
import com.google.gson.JsonObject

class AmityLiveChannelWithChannelId {

    class Builder(private val channelId: String) {

        private var displayName: String? = null
        private var avatarFileId: String? = null
        private var metadata: JsonObject? = null
        private var tags: AmityTags? = null
        /**
         * Stays null unless userIds is called, unlike the conversation builders, which always pass
         * a list.
         */
        private var userIds: List<String>? = null

        fun displayName(displayName: String): Builder {
            this.displayName = displayName
            return this
        }

        fun avatar(avatar: AmityImage): Builder {
            // Only the fileId of the image is stored.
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
            // Every optional field left unset is passed as null; the channel id never goes into
            // the option.
            val option = ChannelCreateOption(displayName, avatarFileId, metadata, tags, userIds)
            return AmityChannelCreator(
                channelType = AmityChannelCreator.CreationType.LIVE,
                channelId = channelId,
                option = option
            )
        }
    }

}
