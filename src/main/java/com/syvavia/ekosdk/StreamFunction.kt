/*
 * Forwards each stream call to a use case built just for that call and returns whatever that use
 * case's execute returns, so no state carries over between calls.
 */
package com.syvavia.ekosdk

import com.elvivik.socialcloud.sdk.video.model.AmityBroadcastResolution
import com.syvavia.ekosdk.internal.usecase.stream.CreateStreamBroadcasterUseCase
import com.syvavia.ekosdk.internal.usecase.stream.DisposeStreamBroadcasterUseCase
import com.syvavia.ekosdk.internal.usecase.stream.GetStreamDataUseCase

/**
 * Handed to the video modules through the client configuration, as their way back into the SDK.
 * It carries no state of its own.
 */
class StreamFunction {

    /**
     * thumbnailFileId defaults to null, so callers may leave out the thumbnail; the other three
     * arguments pass through unchanged.
     */
    fun createStreamBroadcaster(
        title: String,
        description: String,
        resolution: AmityBroadcastResolution,
        thumbnailFileId: String? = null
    ) = CreateStreamBroadcasterUseCase().execute(title, description, resolution, thumbnailFileId)

    fun disposeStreamBroadcaster(streamId: String) = DisposeStreamBroadcasterUseCase().execute(streamId)

    fun getStreamData(streamId: String) = GetStreamDataUseCase().execute(streamId)
}
