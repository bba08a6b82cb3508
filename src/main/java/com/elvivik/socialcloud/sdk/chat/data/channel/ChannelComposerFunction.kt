/*
 * Adapts channel mapping to the androidx Function interface, so a source of cached channel rows
 * can be mapped item by item to composed public channels.
 */
package com.elvivik.socialcloud.sdk.chat.data.channel

import androidx.arch.core.util.Function
import com.elvivik.socialcloud.sdk.chat.channel.AmityChannel
import com.elvivik.socialcloud.sdk.chat.domain.channel.ChannelComposerUseCase
import com.syvavia.ekosdk.internal.EkoChannelEntity

/**
 * Maps a cached channel to the public model and then runs the composer use case on it.
 */
@Deprecated("To be removed along with PagedList")
class ChannelComposerFunction : Function<EkoChannelEntity, AmityChannel> {

    /**
     * A new mapper and use case are created for every item mapped.
     */
    override fun apply(input: EkoChannelEntity): AmityChannel {
        return ChannelComposerUseCase().execute(ChannelModelMapper().map(input))
    }
}
