/*
 * Forwards the title, description, resolution and optional thumbnail file id to StreamRepository
 * to create a stream, and returns the created AmityStream as a Single.
 */
package com.syvavia.ekosdk.internal.usecase.stream

import com.elvivik.socialcloud.sdk.video.data.stream.StreamRepository
import com.elvivik.socialcloud.sdk.video.model.AmityBroadcastResolution
import com.elvivik.socialcloud.sdk.video.stream.AmityStream
import io.reactivex.rxjava3.core.Single

class CreateStreamUseCase {

    fun execute(
        title: String,
        description: String,
        resolution: AmityBroadcastResolution,
        thumbnailFileId: String? = null
    ): Single<AmityStream> {
        // Adds nothing to the repository result. thumbnailFileId defaults to null.
        return StreamRepository().createStream(title, description, resolution, thumbnailFileId)

    }

}
