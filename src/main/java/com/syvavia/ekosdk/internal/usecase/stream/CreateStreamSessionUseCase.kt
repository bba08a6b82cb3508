/*
 * execute builds a deferred insert and chains the session id after it, so the id is emitted only
 * once the insert has finished on the io scheduler. insertSession only wraps the repository call.
 */
package com.syvavia.ekosdk.internal.usecase.stream

import com.syvavia.ekosdk.internal.repository.stream.StreamSessionRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import org.bson.types.ObjectId
import org.joda.time.DateTime

/**
 * Stores a new stream session record locally and emits the generated session id.
 */
internal class CreateStreamSessionUseCase {

    fun execute(streamId: String, title: String, startedAt: DateTime, resolution: String): Single<String> {
        // The id is made when execute is called, not on subscription. If the same Single is
        // subscribed twice, the insert runs again with the same id.
        val sessionId = ObjectId().toHexString()
        // fromAction waits for subscription before it inserts. If the insert throws, the Single
        // errors and the id is never emitted.
        return Completable.fromAction {
            insertSession(
                sessionId = sessionId,
                streamId = streamId,
                title = title,
                startedAt = startedAt,
                resolution = resolution
            )
        }
            .andThen(Single.just(sessionId))
            .subscribeOn(Schedulers.io())
    }

    private fun insertSession(
        sessionId: String,
        streamId: String,
        title: String,
        startedAt: DateTime,
        resolution: String
    ) {
        StreamSessionRepository().createStreamSession(sessionId, streamId, title, startedAt, resolution)
    }
}
