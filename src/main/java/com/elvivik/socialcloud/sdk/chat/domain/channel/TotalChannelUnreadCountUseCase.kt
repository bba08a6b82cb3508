/*
 * Produces a stream of the total unread count across joined channels. The total is recomputed
 * through ChannelReaderRepository each time the joined-channel list emits.
 */
package com.elvivik.socialcloud.sdk.chat.domain.channel

import com.elvivik.socialcloud.sdk.chat.data.channel.ChannelRepository
import com.elvivik.socialcloud.sdk.chat.data.channel.reader.ChannelReaderRepository
import io.reactivex.rxjava3.core.Flowable

internal class TotalChannelUnreadCountUseCase {

    /**
     * Sums the unread count of every channel the active user has joined, again whenever the joined
     * channels change.
     */
    fun execute(): Flowable<Int> {
        return ChannelRepository().getAllJoinedChannels()
            .map { channels ->
                val readerRepository = ChannelReaderRepository()
                // Example: channels with unread counts 3, 0 and 5 give 8, and an empty list gives
                // 0. distinctUntilChanged then drops a repeated 8 when the list changes but the
                // sum does not.
                channels.sumOf { channel -> readerRepository.getUnreadCount(channel.getChannelId()) }
            }
            .distinctUntilChanged()
    }
}
