/*
 * Pages through the reactions on one reference over the socket. It loads the first page on
 * construction, then loads each later page when the last reaction of the previous page passes
 * through apply. Each response records its last reaction id against the next-page token and a
 * loading flag in mapReactionIdAndToken. setOfReactionId holds ids already seen by apply, so a
 * page whose last item was reached before its response arrived starts the next load at once. All
 * requests subscribe on one shared single-thread executor, and this object observes their
 * completion.
 */
package com.syvavia.ekosdk.internal.data.boundarycallback

import androidx.arch.core.util.Function
import androidx.core.util.Pair
import androidx.paging.PagedList

import com.elvivik.socialcloud.sdk.core.reaction.AmityReaction
import com.elvivik.socialcloud.sdk.core.reaction.ReactionReferenceType
import com.elvivik.socialcloud.sdk.log.AmityLog
import com.syvavia.core.utils.getCurrentClassAndMethodNames
import com.syvavia.ekosdk.internal.api.EkoSocket
import com.syvavia.ekosdk.internal.api.dto.EkoReactionAndUserListDto
import com.syvavia.ekosdk.internal.api.dto.EkoReactionQueryResultDto
import com.syvavia.ekosdk.internal.api.mapper.EkoObjectMapper
import com.syvavia.ekosdk.internal.api.mapper.EkoReactionMapper
import com.syvavia.ekosdk.internal.api.socket.call.Call
import com.syvavia.ekosdk.internal.api.socket.call.ReactionQueryConverter
import com.syvavia.ekosdk.internal.api.socket.call.ResponseConverter
import com.syvavia.ekosdk.internal.api.socket.request.ReactionQueryRequest
import com.syvavia.ekosdk.internal.data.model.EkoReactionEntity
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

class AmityReactionBoundaryCallback(
    val referenceId: String,
    val referenceType: ReactionReferenceType,
    val pageSize: Int,
    val delaySubject: Subject<Boolean>
) : PagedList.BoundaryCallback<AmityReaction>(), CompletableObserver, Function<AmityReaction, AmityReaction> {

        /**
         * Keyed by the last reaction id of a page. The first value is the next-page token, empty
         * when there is none. The second is true once a request with that token has been
         * subscribed, and it stays true after success, so the same token is not requested twice.
         */
        internal val mapReactionIdAndToken: MutableMap<String, Pair<String, Boolean>> =
                Maps.newConcurrentMap()
        /**
         * Ids that have passed through apply. It is checked when a page arrives, to decide whether
         * its last item was already reached.
         */
        private val setOfReactionId: MutableSet<String> = Sets.newConcurrentHashSet()

        /**
         * Runs after both collections are initialized, since the first request's callbacks write
         * into them.
         */
        init {
                onFirstLoaded()
        }

        val mapper: EkoObjectMapper<EkoReactionAndUserListDto, List<EkoReactionEntity>>
                get() = EkoReactionMapper.MAPPER

        fun getConverter(
                referenceId: String,
                referenceType: String,
                lastMapReactionId: String?
    ): ResponseConverter<EkoReactionQueryResultDto> {
        return ReactionQueryConverter(referenceId, referenceType, lastMapReactionId)
    }

    override fun onItemAtFrontLoaded(itemAtFront: AmityReaction) {

    }

    override fun onItemAtEndLoaded(itemAtEnd: AmityReaction) {

    }

    override fun onZeroItemsLoaded() {

    }

        /**
         * Requests the first page with limit set to pageSize and no token. delaySubject is
         * completed whether the request succeeds or fails after its retries, so anything waiting
         * on it is released either way.
         */
        fun onFirstLoaded() {
                AmityLog.tag(getCurrentClassAndMethodNames()).i("onFirstLoaded")
                call(ReactionQueryRequest.ReactionQueryOptions().apply { limit = pageSize })
                        .doOnComplete { delaySubject.onComplete() }
                        .doOnError { delaySubject.onComplete() }
                        .subscribeOn(Schedulers.from(SINGLE_THREAD_EXECUTOR))
                        .subscribe(this)
        }

        /**
         * Returns the item unchanged. The work is the side effect: recording the id and, if it
         * ends a loaded page, starting the next page.
         */
        override fun apply(input: AmityReaction): AmityReaction {
                setOfReactionId.add(input.getReactionId())
                mapByReaction(input.getReactionId())
                return input
        }

        private fun mapByReaction(reactionId: String) {
                val tokenAndStatus = mapReactionIdAndToken[reactionId]
                if (tokenAndStatus != null) {
                        val tokenAndStatusNonNull = tokenAndStatus
                        // Skip when there is no next token or this token is already being loaded
                        if (tokenAndStatusNonNull.first.isNullOrEmpty() || tokenAndStatusNonNull.second == true) {
                                return
                        }
                        AmityLog.tag(getCurrentClassAndMethodNames()).i("map reactionId:$reactionId")
                        val options = ReactionQueryRequest.ReactionQueryOptions()
                        options.token = tokenAndStatusNonNull.first
                        // Example: page one ends at r20 with next token t1, so the map holds r20
                        // to (t1, false). Applying r20 marks it (t1, true) on subscribe and
                        // requests the page after t1, whose last id gets its own entry.
                        call(options, reactionId)
                                .doOnSubscribe {
                                        mapReactionIdAndToken[reactionId] = Pair.create(tokenAndStatusNonNull.first, true)
                                }
                                .doOnError {
                                        // Clearing the flag on failure lets a later apply of the
                                        // same id try the token again.
                                        mapReactionIdAndToken[reactionId] = Pair.create(tokenAndStatusNonNull.first, false)
                                }
                                .subscribeOn(Schedulers.from(SINGLE_THREAD_EXECUTOR))
                                .subscribe(this)
                }
        }

    private fun call(queryOptions: ReactionQueryRequest.ReactionQueryOptions,
                     lastMapReactionId: String? = null): Completable {
        return EkoSocket.call(Call.create(ReactionQueryRequest(referenceId, referenceType.value, queryOptions),
            getConverter(referenceId, referenceType.value, lastMapReactionId))).doOnSuccess { response ->
            val list = mapper.map(response.results)
            if (list.isNotEmpty()) {
                val reactionEntity = list[list.size - 1]
                val lastObtainReactionId = reactionEntity.reactionId
                // A missing next token is stored as an empty string, which mapByReaction treats as
                // the end of the list.
                mapReactionIdAndToken[lastObtainReactionId] = Pair.create(response.token.next ?: "", false)
                // Covers the case where the list reached this item before its page response was
                // recorded.
                if (setOfReactionId.contains(lastObtainReactionId)) {
                    mapByReaction(lastObtainReactionId)
                }
            }
        }
                .retryWhen(RetryWhen.maxRetries(3)
                        .exponentialBackoff(1, 10, TimeUnit.SECONDS, 1.5)
                        .action {
                            AmityLog.tag(getCurrentClassAndMethodNames()).e(it.throwable(), "an error occurred, back-off for durationMs:%s", it.durationMs())
                        }
                        .build()
                ).ignoreElement()
    }

    override fun onSubscribe(d: Disposable) {

    }

    override fun onComplete() {

    }

    /**
     * Errors that remain after the retries end here and are only logged. For requests from
     * mapByReaction, the loading flag has already been reset.
     */
    override fun onError(e: Throwable) {
        AmityLog.tag(getCurrentClassAndMethodNames()).e(e)
    }

        companion object {
                /**
                 * Shared by every instance, so subscriptions for all reaction requests run on this
                 * one thread.
                 */
                private val SINGLE_THREAD_EXECUTOR: Executor = Executors.newSingleThreadExecutor()
        }

}
