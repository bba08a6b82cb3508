/*
 * Public wrapper over the stream session use cases. It converts their results to the RxJava 2
 * types that callers receive. The id emitted by createStreamSession is the sessionId that
 * updateStreamSession takes. syncPendingSession then sends the sessions the device still holds as
 * unsynced.
 */
package com.elvivik.socialcloud.sdk.video

import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.internal.usecase.stream.CreateStreamSessionUseCase
import com.syvavia.ekosdk.internal.usecase.stream.GetStreamSessionCollectionUseCase
import com.syvavia.ekosdk.internal.usecase.stream.SyncPendingSessionUseCase
import com.syvavia.ekosdk.internal.usecase.stream.UpdateStreamSessionUseCase
import com.syvavia.ekosdk.stream.entity.EkoStreamSessionEntity
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import org.joda.time.DateTime

/**
 * Records watch sessions on the device and sends the pending ones to the server; the stored
 * sessions carry their sync state.
 */
class AmityStreamSessionRepository {

    /**
     * Emits the id of the stored session.
     */
    fun createStreamSession(streamId: String, title: String, startedAt: DateTime, resolution: String): Single<String> {
        // toV2 converts the use case's result to the RxJava 2 Single that this API exposes.
        return CreateStreamSessionUseCase().execute(streamId, title, startedAt, resolution).toV2()
    }

    fun updateStreamSession(sessionId: String, duration: Long?, endedAt: DateTime?): Completable {
        // A null duration or endedAt is passed to the use case as given.
        return UpdateStreamSessionUseCase().execute(sessionId, duration, endedAt).toV2()
    }

    /**
     * Starts the sync in the background and returns at once.
     */
    fun syncPendingSession() {
        // Nothing is returned, so callers cannot learn when or whether the sync finished.
        SyncPendingSessionUseCase().execute()
    }

    @Deprecated("Testing purpose only")
    fun getStreamSessionCollection(): Flowable<List<EkoStreamSessionEntity>> {
        // The suppression covers the use case's own deprecation, so this call compiles without a
        // warning.
        @Suppress("DEPRECATION")
        return GetStreamSessionCollectionUseCase().execute()
    }
}
