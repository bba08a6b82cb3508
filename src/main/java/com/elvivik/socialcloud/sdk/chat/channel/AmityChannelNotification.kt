package com.elvivik.socialcloud.sdk.chat.channel

/**
 * Entry point for the notification actions of one channel, scoped to [channelId].
 */
class AmityChannelNotification internal constructor(
    internal val channelId: String
)
