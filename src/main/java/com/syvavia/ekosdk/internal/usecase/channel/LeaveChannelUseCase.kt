/*
 * Leaves a channel by id through a new ChannelRepository. The Completable carries only success or
 * failure, not a channel.
 */
package com.syvavia.ekosdk.internal.usecase.channel

import com.elvivik.socialcloud.sdk.chat.data.channel.ChannelRepository
import io.reactivex.rxjava3.core.Completable

internal class LeaveChannelUseCase {
    fun execute(channelId: String): Completable {
        return ChannelRepository().leaveChannel(channelId)
    }
}
