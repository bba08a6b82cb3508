/*
 * Pages streams through the socket by chaining query tokens. The constructor fetches the first
 * page. After each response, the page's last stream is keyed to the next token, and once apply
 * (used as a mapper over loaded streams) has seen that stream, mapByStream queries with the token.
 * Requests subscribe on one shared executor and report to this object, whose observer methods
 * ignore the outcome.
 */
package com.syvavia.ekosdk.internal.data.boundarycallback

import androidx.arch.core.util.Function
import androidx.core.util.Pair
import androidx.paging.PagedList
import com.elvivik.socialcloud.sdk.log.AmityLog
import com.elvivik.socialcloud.sdk.video.stream.AmityStream
import com.syvavia.ekosdk.internal.api.EkoSocket
import com.syvavia.ekosdk.internal.api.socket.call.Call
import com.syvavia.ekosdk.internal.api.socket.call.StreamQueryConverter
import com.syvavia.ekosdk.internal.api.socket.request.StreamQueryRequest
import com.syvavia.ekosdk.internal.api.socket.request.StreamQueryRequest.StreamQueryOptions
import com.github.davidmoten.rx2.RetryWhen
import com.google.common.collect.Maps
import com.google.common.collect.Sets
import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.Subject
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

internal class EkoStreamBoundaryCallback(
    val statuses: Array<String>,
    val isReconnecting: Boolean,
    val pageSize: Int,
    private val delaySubject: Subject<Boolean>
) :
    PagedList.BoundaryCallback<AmityStream>(), CompletableObserver, Function<AmityStream, AmityStream> {

    /**
     * Maps the stream id of a page's last item to that page's next token and to whether a request
     * with that token has started; an empty token ends paging.
     */
    private val streamIdAndTokenMap = Maps.newConcurrentMap<String, Pair<String, Boolean>>()
    /**
     * Holds the stream ids already seen by apply, which are checked when a response arrives.
     */
    private val streamIdSet = Sets.newConcurrentHashSet<String>()

    init {
        // This runs after the field initializers above, which the first request relies on.
        onFirstLoaded()
    }

    override fun onSubscribe(d: Disposable) {
        //NO-OP
    }

    override fun onComplete() {

    }

    override fun onError(e: Throwable) {

    }

    fun onFirstLoaded() {
        val streamQueryOption = StreamQueryOptions(pageSize)
        call(streamQueryOption)
            .doOnComplete {
                // Completed on success or failure alike, so waiters are released once the first
                // page attempt ends.
                delaySubject.onComplete()
            }
            .doOnError {
                delaySubject.onComplete()
            }
            .subscribeOn(Schedulers.from(SINGLE_THREAD_EXECUTOR))
            .subscribe(this)
    }

    /**
     * Returns the stream unchanged; the purpose is to record it and possibly start the next page.
     */
    override fun apply(input: AmityStream): AmityStream {
        streamIdSet.add(input.streamId)
        mapByStream(input.streamId)
        return input
    }

    private fun mapByStream(userId: String) {
        streamIdAndTokenMap[userId]?.takeIf {
            // Skips when there is no token, the token is empty, or it is already in use; the flag
            // stays true after success because the new page's last stream gets its own entry.
            !it.first.isNullOrEmpty() && it.second != true
        }?.apply {
            val streamQueryOption = StreamQueryOptions()
            streamQueryOption.token = this.first
            AmityLog.tag(this@EkoStreamBoundaryCallback.javaClass.name).i("map userId:$userId")
            call(streamQueryOption)
                .doOnSubscribe {
                    // mark the token as in use while the request is running
                    streamIdAndTokenMap[userId] = Pair.create(first, true)
                }
                .doOnError {
                    // Resets the flag so a later apply on the same stream can retry.
                    streamIdAndTokenMap[userId] = Pair.create(first, false)
                }
                .subscribeOn(Schedulers.from(SINGLE_THREAD_EXECUTOR))
                .subscribe(this@EkoStreamBoundaryCallback)
        }
    }

    /**
     * Up to 3 retries wait 1 s, 1.5 s and then 2.25 s (factor 1.5, capped at 10 s); the response
     * itself is then dropped.
     */
    private fun call(options: StreamQueryOptions): Completable {
        return EkoSocket.call(
            Call.create(StreamQueryRequest(statuses.toList(), isReconnecting, options), StreamQueryConverter())
        )
            .doOnSuccess { response ->
                response.result.streams?.takeIf { it.isNotEmpty() }?.get(response.result.streams.size - 1)
                    ?.let {
                        streamIdAndTokenMap[it.streamId] =
                            Pair.create(response.token.next ?: "", false)
                        // Handles a response that arrives after apply already saw this stream and
                        // found no token for it.
                        if (streamIdSet.contains(it.streamId)) {
                            mapByStream(it.streamId)
                        }
                    }
            }.retryWhen(
                RetryWhen.maxRetries(3)
                    .exponentialBackoff(
                        1,
                        10,
                        TimeUnit.SECONDS,
                        1.5
                    )
                    .action { errorAndDuration ->
                        AmityLog.tag(this.javaClass.name)
                            .e(
                                errorAndDuration.throwable(),
                                "an error occurred, back-off for durationMs:%s",
                                errorAndDuration.durationMs()
                            )
                    }.build()
            ).ignoreElement()
    }

    companion object {
        private val SINGLE_THREAD_EXECUTOR: Executor = Executors.newSingleThreadExecutor()
    }
}
