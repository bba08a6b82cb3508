/*
 * Serves as the entry point for live streams. Each method builds a fresh use case, runs it with
 * the given arguments, and converts the result with toV2 into the io.reactivex type it returns.
 * getStream forwards to observeStream, and getStreams only hands back an unconfigured query
 * builder.
 */
package com.elvivik.socialcloud.sdk.video

import com.elvivik.socialcloud.sdk.video.model.AmityBroadcastResolution
import com.elvivik.socialcloud.sdk.video.stream.AmityStream
import com.elvivik.socialcloud.sdk.video.stream.AmityStreamQuery
import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.internal.usecase.stream.CreateStreamUseCase
import com.syvavia.ekosdk.internal.usecase.stream.FetchStreamUseCase
import com.syvavia.ekosdk.internal.usecase.stream.ObserveStreamUseCase

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

class AmityStreamRepository {

    fun getStreams(): AmityStreamQuery.Builder {
        return AmityStreamQuery.Builder()
    }

    @Deprecated(message = "Please use observeStream(streamId: String) instead")
    fun getStream(streamId: String): Flowable<AmityStream> {
        return observeStream(streamId)
    }

    /**
     * Returns a Completable, so this call itself hands back no stream data, only success or an
     * error.
     */
    fun fetchStream(streamId: String): Completable {
        return FetchStreamUseCase()
            .execute(streamId)
            .toV2()
    }

    fun observeStream(streamId: String): Flowable<AmityStream> {
        return ObserveStreamUseCase()
            .execute(streamId)
            .toV2()
    }

    /**
     * thumbnailFileId may be left out, in which case it reaches the use case as null.
     */
    fun createVideoStream(
        title: String,
        description: String,
        resolution: AmityBroadcastResolution,
        thumbnailFileId: String? = null
    ): Single<AmityStream> {
        return CreateStreamUseCase()
            .execute(title, description, resolution, thumbnailFileId)
            .toV2()
    }
}
