/*
 * Entry point for private channels: hands back a builder fixed to a caller-chosen channel id or
 * one fixed to a display name.
 */
package com.elvivik.socialcloud.sdk.chat.channel

class AmityPrivateChannelCreator {

    fun withChannelId(channelId: String): AmityPrivateChannelWithChannelId.Builder =
        AmityPrivateChannelWithChannelId.Builder(channelId)


    fun withDisplayName(displayName: String): AmityPrivateChannelWithDisplayName.Builder =
        AmityPrivateChannelWithDisplayName.Builder(displayName)
}
