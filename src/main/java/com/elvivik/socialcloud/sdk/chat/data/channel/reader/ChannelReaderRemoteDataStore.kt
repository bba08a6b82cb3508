/*
 * Tells the server over the socket RPC when the user starts or stops reading a channel. Each call
 * returns a Completable that ends when the request succeeds or fails.
 */
package com.elvivik.socialcloud.sdk.chat.data.channel.reader

import com.syvavia.core.utils.toV3
import com.syvavia.ekosdk.internal.api.EkoSocket
import com.syvavia.ekosdk.internal.api.socket.request.ChannelStartReadingRequest
import com.syvavia.ekosdk.internal.api.socket.request.ChannelStopReadingRequest
import io.reactivex.rxjava3.core.Completable

internal class ChannelReaderRemoteDataStore {
    fun stopReading(channelId: String): Completable {
        // The server's reply is dropped, so callers see only completion or an error.
        return EkoSocket.rpc(ChannelStopReadingRequest(channelId))
            .ignoreElement()
            .toV3()
    }

    fun startReading(channelId: String): Completable {
        return EkoSocket.rpc(ChannelStartReadingRequest(channelId))
            .ignoreElement()
            .toV3()
    }
}
