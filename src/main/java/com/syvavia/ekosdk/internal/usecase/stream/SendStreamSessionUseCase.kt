/*
 * Uploads stream session entities with the current API key and records each batch's state through
 * StreamSessionRepository: syncing before the request, synced on completion, failed on any error.
 * The two-argument execute can first wait for network by polling once a second, then calls the
 * one-argument execute. retryCount is instance state, so every wait on the same instance adds to
 * the same count.
 */
package com.syvavia.ekosdk.internal.usecase.stream

import com.syvavia.core.utils.toV3
import com.syvavia.ekosdk.AmityNetworkUtils
import com.syvavia.ekosdk.internal.api.EkoApi
import com.syvavia.ekosdk.internal.api.http.request.StreamSessionRequestCreator
import com.syvavia.ekosdk.internal.data.EkoDatabase
import com.syvavia.ekosdk.internal.data.model.EkoApiKey
import com.syvavia.ekosdk.internal.repository.stream.StreamSessionRepository
import com.syvavia.ekosdk.stream.entity.EkoStreamSessionEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import java.util.concurrent.TimeUnit

internal class SendStreamSessionUseCase {

    /**
     * Counts one-second ticks seen without network. Nothing in this class resets it.
     */
    private var retryCount = 0

    fun execute(streamSessions: List<EkoStreamSessionEntity>): Completable {
        // Fails and marks the sessions as failed when no current API key exists,
        // because the empty Maybe is turned into an error before flatMapCompletable.
        return getApiKey()
            .toSingle()
            .flatMapCompletable { sendToServer(it.apiKey, streamSessions) }
            .doOnComplete { markAsSynced(streamSessions) }
            .doOnError { markAsFailed(streamSessions) }
    }

    fun execute(streamSessions: List<EkoStreamSessionEntity>, requireNetwork: Boolean): Completable {
        return when {
            // An empty list completes at once, without polling, reading the API key or touching
            // the repository.
            streamSessions.isEmpty() -> Completable.complete()
            // Offline ticks are dropped after adding to retryCount, and the first tick with
            // network starts the send. For example, if the network is back on the fifth tick,
            // retryCount is 4 and the upload starts about 5 s after subscription.
            requireNetwork -> Flowable.interval(1, TimeUnit.SECONDS)
                .filter { shouldSend() }
                .takeUntil { retryCount >= 60 }
                .firstOrError()
                .flatMapCompletable { execute(streamSessions) }
            else -> execute(streamSessions)
        }
    }

    /**
     * Has a side effect: each call made while offline adds one to retryCount.
     */
    private fun shouldSend(): Boolean {
        return if (AmityNetworkUtils.isNetworkAvailable()) {
            true
        } else {
            retryCount++
            false
        }
    }

    /**
     * Converted with toV3 so the DAO's result fits the RxJava 3 chain in execute.
     */
    private fun getApiKey(): Maybe<EkoApiKey> {
        return EkoDatabase.get().apiKeyDao()
            .getCurrentApiKey()
            .toV3()
    }

    private fun sendToServer(
        apiKey: String,
        streamSessions: List<EkoStreamSessionEntity>
    ): Completable {
        // Runs when flatMapCompletable calls this, before the request is subscribed. Sessions are
        // therefore marked syncing even if the request then fails, and doOnError later marks them
        // failed.
        StreamSessionRepository().markAsSyncing(streamSessions)
        // Builds one request from the whole list, so every session in the batch shares one
        // outcome.
        val request = StreamSessionRequestCreator(streamSessions).create()
        return EkoApi.stream()
            .sendStreamSession(apiKey, request)
            .toV3()
    }

    private fun markAsSynced(streamSessions: List<EkoStreamSessionEntity>) {
        StreamSessionRepository().markAsSynced(streamSessions)
    }

    private fun markAsFailed(streamSessions: List<EkoStreamSessionEntity>) {
        StreamSessionRepository().markAsFailed(streamSessions)
    }
}
