/*
 * Asks the channel repository to fetch one channel by id, signalling only completion or error.
 */
package com.syvavia.ekosdk.internal.usecase.channel

import com.elvivik.socialcloud.sdk.chat.data.channel.ChannelRepository
import io.reactivex.rxjava3.core.Completable

class FetchChannelUseCase {

    fun execute(channelId: String): Completable {
        return ChannelRepository().fetchChannel(channelId)
    }
}
