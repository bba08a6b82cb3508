/*
 * Gathers the settings for a new community channel that starts from a required display name, and
 * wraps them in an AmityChannelCreator marked COMMUNITY without a channel id.
 */
package com.elvivik.socialcloud.sdk.chat.channel

import com.elvivik.socialcloud.sdk.core.AmityTags
import com.elvivik.socialcloud.sdk.core.file.AmityImage
import com.google.gson.JsonObject

class AmityCommunityChannelWithDisplayName {
    /**
     * The required name fills the displayName slot of ChannelCreateOption, so this builder has no
     * displayName setter.
     */
    class Builder(private val displayName: String) {
        private var avatarFileId: String? = null
        private var metadata: JsonObject? = null
        private var tags: AmityTags? = null
        private var userIds: List<String>? = null

        /**
         * Only the image's fileId is kept.
         */
        fun avatar(avatar: AmityImage) = apply { avatarFileId = avatar.fileId }
        fun metadata(metadata: JsonObject) = apply { this.metadata = metadata }
        fun tags(tags: AmityTags) = apply { this.tags = tags }
        fun userIds(userIds: List<String>) = apply { this.userIds = userIds }

        /**
         * Unset avatar, metadata, tags and userIds reach ChannelCreateOption as null.
         */
        fun build() =
            AmityChannelCreator(
                AmityChannelCreator.CreationType.COMMUNITY,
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
