/*
 * Gathers the settings for a new community channel whose id the caller chooses, and wraps them in
 * an AmityChannelCreator marked COMMUNITY. Each setter stores its value and returns the same
 * Builder, so calls chain in any order. Anything not set reaches ChannelCreateOption as null.
 */
package com.elvivik.socialcloud.sdk.chat.channel

import com.elvivik.socialcloud.sdk.core.AmityTags
import com.elvivik.socialcloud.sdk.core.file.AmityImage
import com.google.gson.JsonObject

class AmityCommunityChannelWithChannelId {
    class Builder(private val channelId: String) {
        private var displayName: String? = null
        private var avatarFileId: String? = null
        private var metadata: JsonObject? = null
        private var tags: AmityTags? = null
        private var userIds: List<String>? = null

        fun displayName(displayName: String) = apply { this.displayName = displayName }
        /**
         * Only the image's fileId is kept, not the AmityImage itself.
         */
        fun avatar(avatar: AmityImage) = apply { avatarFileId = avatar.fileId }
        fun metadata(metadata: JsonObject) = apply { this.metadata = metadata }
        fun tags(tags: AmityTags) = apply { this.tags = tags }
        fun userIds(userIds: List<String>) = apply { this.userIds = userIds }

        /**
         * The channel id is passed alongside the options. The display-name builder calls the
         * constructor without one.
         */
        fun build() =
            AmityChannelCreator(
                AmityChannelCreator.CreationType.COMMUNITY,
                channelId,
                ChannelCreateOption(
                    displayName,
                    avatarFileId,
                    metadata,
                    tags,
                    userIds
                )
            )
    }
}
