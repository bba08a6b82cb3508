/*
 * Applies a ChannelUpdateOption to one channel through a new ChannelRepository and emits the
 * resulting AmityChannel as a Single. The option type comes from this SDK's internal repository
 * package.
 */
package com.syvavia.ekosdk.internal.usecase.channel

import com.elvivik.socialcloud.sdk.chat.channel.AmityChannel
import com.elvivik.socialcloud.sdk.chat.data.channel.ChannelRepository
import com.syvavia.ekosdk.internal.repository.channel.ChannelUpdateOption
import io.reactivex.rxjava3.core.Single

internal class UpdateChannelUseCase {
    fun execute(channelId: String, option: ChannelUpdateOption): Single<AmityChannel> {
        return ChannelRepository().updateChannel(channelId, option)
    }
}
