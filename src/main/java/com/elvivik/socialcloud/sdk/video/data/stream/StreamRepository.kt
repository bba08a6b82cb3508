package com.elvivik.socialcloud.sdk.video.data.stream

import com.elvivik.socialcloud.sdk.video.stream.AmityStream
import com.syvavia.ekosdk.internal.mapper.EkoStreamMapper
import io.reactivex.rxjava3.core.Flowable

/**
 * Reads streams from the local cache and maps each stored entity to AmityStream.
 */
internal class StreamRepository {

    /**
     * Emits the cached stream and again on every change of its row.
     */
    fun observeStream(streamId: String): Flowable<AmityStream> {
        return StreamLocalDataStore()
            .observeStream(streamId)
            .map { EkoStreamMapper().map(it) }
    }
}
