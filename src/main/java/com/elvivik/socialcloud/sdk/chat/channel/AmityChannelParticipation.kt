package com.elvivik.socialcloud.sdk.chat.channel

/**
 * Entry point for the membership actions of one channel, scoped to [channelId].
 */
class AmityChannelParticipation internal constructor(
    internal val channelId: String
)
