/*
 * Exposes a Flowable of one channel by id from a new ChannelRepository, so subscribers may receive
 * the channel more than once rather than a single time.
 */
package com.syvavia.ekosdk.internal.usecase.channel

import com.elvivik.socialcloud.sdk.chat.channel.AmityChannel
import com.elvivik.socialcloud.sdk.chat.data.channel.ChannelRepository
import io.reactivex.rxjava3.core.Flowable

internal class ObserveChannelUseCase {
    fun execute(channelId: String): Flowable<AmityChannel> {
        return ChannelRepository().observeChannel(channelId)
    }
}
