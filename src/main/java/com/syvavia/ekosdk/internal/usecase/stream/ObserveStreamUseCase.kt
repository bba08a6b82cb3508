/*
 * Streams updates for one stream from StreamRepository, rejecting an empty id before any
 * repository call is made.
 */
package com.syvavia.ekosdk.internal.usecase.stream

import com.elvivik.socialcloud.sdk.core.error.AmityError
import com.elvivik.socialcloud.sdk.core.error.AmityException
import com.elvivik.socialcloud.sdk.video.data.stream.StreamRepository
import com.elvivik.socialcloud.sdk.video.stream.AmityStream
import io.reactivex.rxjava3.core.Flowable

class ObserveStreamUseCase {

    fun execute(streamId: String): Flowable<AmityStream> {
        // An empty id fails immediately with an AmityException carrying ITEM_NOT_FOUND. A
        // non-empty but blank id such as " " still goes to the repository.
        return if (streamId.isEmpty()) {
            Flowable.error(
                AmityException.create(
                    message = "stream not found",
                    errorCode = AmityError.ITEM_NOT_FOUND
                )
            )
        } else {
            StreamRepository().observeStream(streamId)
        }
    }
}
