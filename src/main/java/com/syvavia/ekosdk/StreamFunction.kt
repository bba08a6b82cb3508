package com.syvavia.ekosdk

import com.elvivik.socialcloud.sdk.video.model.AmityBroadcastResolution
import com.syvavia.ekosdk.internal.usecase.stream.CreateStreamBroadcasterUseCase
import com.syvavia.ekosdk.internal.usecase.stream.CreateStreamSessionUseCase
import com.syvavia.ekosdk.internal.usecase.stream.DisposeStreamBroadcasterUseCase
import com.syvavia.ekosdk.internal.usecase.stream.GetStreamDataUseCase
import com.syvavia.ekosdk.internal.usecase.stream.SyncPendingSessionUseCase
import com.syvavia.ekosdk.internal.usecase.stream.UpdateStreamSessionUseCase
import org.joda.time.DateTime

/**
 * Handed to the video modules through the client configuration, as their way back into the SDK.
 * It carries no state of its own.
 */
class StreamFunction {

    fun createStreamBroadcaster(
        title: String,
        description: String,
        resolution: AmityBroadcastResolution,
        thumbnailFileId: String? = null
    ) = CreateStreamBroadcasterUseCase().execute(title, description, resolution, thumbnailFileId)

    fun disposeStreamBroadcaster(streamId: String) = DisposeStreamBroadcasterUseCase().execute(streamId)

    fun getStreamData(streamId: String) = GetStreamDataUseCase().execute(streamId)

    fun createStreamSession(streamId: String, title: String, startedAt: DateTime, resolution: String) =
        CreateStreamSessionUseCase().execute(streamId, title, startedAt, resolution)

    fun updateStreamSession(sessionId: String, duration: Long?, endedAt: DateTime?) =
        UpdateStreamSessionUseCase().execute(sessionId, duration, endedAt)

    fun syncPendingSession() = SyncPendingSessionUseCase().execute()
}
