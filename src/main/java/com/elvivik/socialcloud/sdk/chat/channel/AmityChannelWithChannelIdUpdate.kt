/*
 * Collects optional changes to one channel, named by the id given to Builder, and packages them
 * into an AmityChannelUpdate. Any field not set reaches ChannelUpdateOption as null.
 */
package com.elvivik.socialcloud.sdk.chat.channel

import com.elvivik.socialcloud.sdk.core.AmityTags
import com.elvivik.socialcloud.sdk.core.file.AmityImage
import com.syvavia.ekosdk.channel.update.AmityChannelUpdate
import com.syvavia.ekosdk.internal.repository.channel.ChannelUpdateOption
import com.google.gson.JsonObject

class AmityChannelWithChannelIdUpdate {

    class Builder(private val channelId: String) {
        private var displayName: String? = null
        private var avatarFileId: String? = null
        private var metadata: JsonObject? = null
        private var tags: AmityTags? = null

        fun displayName(displayName: String) = apply { this.displayName = displayName }
        /**
         * Only the image's fileId is kept, not the AmityImage itself.
         */
        fun avatar(avatar: AmityImage) = apply { avatarFileId = avatar.fileId }
        fun metadata(metadata: JsonObject) = apply { this.metadata = metadata }
        fun tags(tags: AmityTags) = apply { this.tags = tags }

        /**
         * Each call makes a new AmityChannelUpdate from the builder's current values, so the
         * builder can be reused after more setter calls.
         */
        fun build() =
            AmityChannelUpdate(
                channelId, ChannelUpdateOption(
                    displayName,
                    avatarFileId,
                    metadata,
                    tags
                )
            )
    }
}
