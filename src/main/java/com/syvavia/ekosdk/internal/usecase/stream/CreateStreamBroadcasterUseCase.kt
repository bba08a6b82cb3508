/*
 * Forwards the title, description, resolution and optional thumbnail file id to StreamRepository
 * to create a stream broadcaster, and returns its Single of a string pair unchanged.
 */
package com.syvavia.ekosdk.internal.usecase.stream

import com.elvivik.socialcloud.sdk.video.data.stream.StreamRepository
import com.elvivik.socialcloud.sdk.video.model.AmityBroadcastResolution
import io.reactivex.rxjava3.core.Single
import kotlin.Pair

class CreateStreamBroadcasterUseCase {

    fun execute(
        title: String,
        description: String,
        resolution: AmityBroadcastResolution,
        thumbnailFileId: String? = null
    ): Single<Pair<String, String>> {
        // thumbnailFileId defaults to null, so callers without a thumbnail can leave it out.
        return StreamRepository().createStreamBroadcaster(
            title,
            description,
            resolution,
            thumbnailFileId
        )
    }
}
