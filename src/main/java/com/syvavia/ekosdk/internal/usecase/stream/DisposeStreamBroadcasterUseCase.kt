/*
 * Returns StreamRepository's Completable for disposing video streaming of the given stream id.
 */
package com.syvavia.ekosdk.internal.usecase.stream

import com.elvivik.socialcloud.sdk.video.data.stream.StreamRepository
import io.reactivex.rxjava3.core.Completable

class DisposeStreamBroadcasterUseCase {

    fun execute(streamId: String): Completable {
        return StreamRepository().disposeVideoStreaming(streamId)
    }

}
