package com.elvivik.socialcloud.sdk.chat.channel

/**
 * Entry point that picks whether the new community channel is keyed by a caller-given id or by
 * display name.
 */
class AmityCommunityChannelCreator {
    /**
     * Start building a community channel given channelId
     *
     * @return [AmityCommunityChannelWithChannelId.Builder]
     */
    fun withChannelId(channelId: String) = AmityCommunityChannelWithChannelId.Builder(channelId)

    /**
     * Start building a community channel given displayName
     *
     * @return [AmityCommunityChannelWithDisplayName.Builder]
     */
    fun withDisplayName(displayName: String) =
        AmityCommunityChannelWithDisplayName.Builder(displayName)
}
