/*
 * Creates a channel whose id the caller does not pick, then runs the single emitted channel
 * through the channel composer. A failure from the repository ends the Single with that error
 * before any composing happens.
 */
package com.syvavia.ekosdk.internal.usecase.channel

import com.elvivik.socialcloud.sdk.chat.channel.AmityChannel
import com.elvivik.socialcloud.sdk.chat.channel.AmityChannelCreator
import com.elvivik.socialcloud.sdk.chat.channel.ChannelCreateOption
import com.elvivik.socialcloud.sdk.chat.data.channel.ChannelRepository
import com.elvivik.socialcloud.sdk.chat.domain.channel.ChannelComposerUseCase
import io.reactivex.rxjava3.core.Single

class CreateChannelUseCase {

    fun execute(creationType: AmityChannelCreator.CreationType, option: ChannelCreateOption)
            : Single<AmityChannel> {
        // Passing a null channelId is what separates this use case from
        // CreateChannelWithChannelIdUseCase, which sends a caller-given id.
        return ChannelRepository()
                .createChannel(channelId = null, creationType = creationType, option = option)
                .map {
                    // A fresh composer is built for the one emitted channel.
                    ChannelComposerUseCase().execute(it)
                }
    }
}
