/*
 * Entry point for live channels: choose a builder keyed by a caller-supplied channel id or one
 * keyed by a display name; the argument becomes that builder's fixed value.
 */
package com.elvivik.socialcloud.sdk.chat.channel

class AmityLiveChannelCreator {

    fun withChannelId(channelId: String): AmityLiveChannelWithChannelId.Builder =
        AmityLiveChannelWithChannelId.Builder(channelId)


    fun withDisplayName(displayName: String): AmityLiveChannelWithDisplayName.Builder =
        AmityLiveChannelWithDisplayName.Builder(displayName)

}
