package com.elvivik.socialcloud.sdk.chat.channel

/**
 * Entry point for the moderation actions of one channel, scoped to [channelId].
 */
class AmityChannelModeration internal constructor(
    internal val channelId: String
)
