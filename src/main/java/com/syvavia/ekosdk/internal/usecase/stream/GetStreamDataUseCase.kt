/*
 * Builds a PartialStreamData snapshot for one stream. It starts a server fetch without waiting for
 * it, then turns the first value that ObserveStreamUseCase emits into the snapshot.
 */
package com.syvavia.ekosdk.internal.usecase.stream

import com.elvivik.socialcloud.sdk.streamapi.PartialStreamData
import com.elvivik.socialcloud.sdk.video.stream.AmityStream
import io.reactivex.rxjava3.core.Single

internal class GetStreamDataUseCase {
    fun execute(streamId: String): Single<PartialStreamData> {
        // Fetch data from server
        FetchStreamUseCase().execute(streamId).subscribe()

        // Because the fetch above is not awaited, the first value may be a stream that was already
        // stored. An empty streamId makes ObserveStreamUseCase fail at once, and completion with
        // no items fails with NoSuchElementException.
        return ObserveStreamUseCase().execute(streamId)
            .firstOrError()
            .map { stream ->
                val isLive = stream.status == AmityStream.Status.LIVE
                // A null resolution falls back to "SD", and a null broadcasterData gives a null
                // streamUrl.
                val resolution = stream.resolution ?: "SD"
                val streamUrl = stream.broadcasterData?.url

                return@map PartialStreamData(
                    streamId = streamId,
                    isLive = isLive,
                    streamUrl = streamUrl,
                    resolution = resolution
                )
            }
    }
}
