/*
 * Starts reading a channel through ChannelReaderRepository. execute returns Unit, so callers get
 * nothing to subscribe to or wait on.
 */
package com.syvavia.ekosdk.internal.usecase.channel

import com.elvivik.socialcloud.sdk.chat.data.channel.reader.ChannelReaderRepository

internal class StartReadingChannelParticipationUseCase {
    fun execute(channelId: String) {
        return ChannelReaderRepository().startReading(channelId)
    }
}
