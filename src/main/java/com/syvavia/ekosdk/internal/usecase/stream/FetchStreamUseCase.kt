/*
 * Returns StreamRepository's Completable for fetching one stream by id.
 */
package com.syvavia.ekosdk.internal.usecase.stream

import com.elvivik.socialcloud.sdk.video.data.stream.StreamRepository
import io.reactivex.rxjava3.core.Completable

class FetchStreamUseCase {

    fun execute(streamId: String): Completable {
        return StreamRepository().fetchStream(streamId)
    }
}
