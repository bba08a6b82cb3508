/*
 * Runs a delayed, one-off background sync of stream sessions in the PENDING state. After the
 * random timer fires, it resets sync state through StreamSessionRepository, reads the PENDING
 * sessions once, and passes them to SendStreamSessionUseCase with network required. Every step
 * runs on the io scheduler.
 */
package com.syvavia.ekosdk.internal.usecase.stream

import com.syvavia.ekosdk.internal.repository.stream.StreamSessionRepository
import com.syvavia.ekosdk.stream.StreamSessionSyncState
import com.syvavia.ekosdk.stream.entity.EkoStreamSessionEntity

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class SyncPendingSessionUseCase {

    /**
     * The chain is subscribed here and its Disposable is dropped, so callers cannot cancel the
     * sync or wait for it to finish.
     */
    fun execute() {
        jitter()
            .flatMapCompletable {
                // andThen holds back the PENDING query until the reset has completed.
                Completable.fromAction { StreamSessionRepository().resetSyncState() }
                    .andThen(queryPendingSyncSession())
                    .flatMapCompletable {
                        sendToServer(it)
                    }
            }
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    private fun sendToServer(streamSessions: List<EkoStreamSessionEntity>): Completable {
        return SendStreamSessionUseCase().execute(
            streamSessions = streamSessions,
            requireNetwork = true
        )
            .subscribeOn(Schedulers.io())
    }

    // Random delay of 5 to 30 seconds before syncing
    private fun jitter() = (5..30).random().toLong()
        .run {
            return@run Single.timer(this, TimeUnit.SECONDS, Schedulers.io())
        }

    /**
     * firstOrError keeps only the first list emitted, so the sessions sent are a one-time
     * snapshot.
     */
    private fun queryPendingSyncSession(): Single<List<EkoStreamSessionEntity>> {
        return StreamSessionRepository()
            .getStreamSessionCollection(arrayOf(StreamSessionSyncState.PENDING))
            .firstOrError()
    }
}
