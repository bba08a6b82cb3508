/*
 * Builds an AmityChannelCreator of type LIVE where the display name is required at construction
 * and no channel id is given. Avatar, metadata, tags and member ids are optional, set through
 * chaining setters. build packs them, with the display name, into a ChannelCreateOption, leaving
 * unset fields null.
 */
package com.elvivik.socialcloud.sdk.chat.channel

import com.elvivik.socialcloud.sdk.core.AmityTags
import com.elvivik.socialcloud.sdk.core.file.AmityImage
import com.google.gson.JsonObject

class AmityLiveChannelWithDisplayName {

    class Builder(private val displayName: String) {

        private var avatarFileId: String? = null
        private var metadata: JsonObject? = null
        private var tags: AmityTags? = null
        /**
         * null until userIds is called; build then passes null, not an empty list.
         */
        private var userIds: List<String>? = null

        fun metadata(metadata: JsonObject): Builder {
            this.metadata = metadata
            return this
        }

        fun avatar(avatar: AmityImage): Builder {
            this.avatarFileId = avatar.fileId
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
            // displayName is always non-null here, because the builder's constructor requires it.
            val option = ChannelCreateOption(displayName, avatarFileId, metadata, tags, userIds)
            return AmityChannelCreator(
                channelType = AmityChannelCreator.CreationType.LIVE,
                option = option
            )
        }
    }

}
