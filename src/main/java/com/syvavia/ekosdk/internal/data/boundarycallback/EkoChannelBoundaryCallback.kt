/*
 * Pages channels from the remote store into local persistence, using loaded channels to trigger
 * the next page. Each query persists its page, then stores the page's next-page token against an
 * anchor channel, the last channel matching isDeleted. When apply later sees that anchor,
 * mapByChannel queries that token once, unless the query fails. Queries run on one shared
 * single-thread executor, and delaySubject completes when the first page finishes or fails.
 */
package com.syvavia.ekosdk.internal.data.boundarycallback

import androidx.arch.core.util.Function
import androidx.core.util.Pair

import com.elvivik.socialcloud.sdk.chat.channel.AmityChannel
import com.elvivik.socialcloud.sdk.chat.channel.AmityChannelFilter
import com.elvivik.socialcloud.sdk.chat.data.channel.ChannelQueryPersister
import com.elvivik.socialcloud.sdk.chat.data.channel.ChannelRemoteDataStore
import com.elvivik.socialcloud.sdk.core.AmityTags
import com.elvivik.socialcloud.sdk.infra.retrofit.request.QueryOptionsRequestParams
import com.elvivik.socialcloud.sdk.log.AmityLog
import com.syvavia.core.utils.getCurrentClassAndMethodNames
import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.internal.api.socket.request.ChannelQueryRequest
import com.github.davidmoten.rx2.RetryWhen
import com.google.common.collect.Maps
import com.google.common.collect.Sets

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.Subject

import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

internal class EkoChannelBoundaryCallback(
    private val channelTypes: Array<String>,
    private val filter: AmityChannelFilter,
    private val isDeleted: Boolean?,
    includingTags: AmityTags,
    excludingTags: AmityTags,
    pageSize: Int,
    private val delaySubject: Subject<Boolean>
) : EkoWithTagBoundaryCallback<AmityChannel>(includingTags, excludingTags, pageSize), Function<AmityChannel, AmityChannel> {

    companion object {
        /**
         * Shared by every instance, so queries from all callbacks run one at a time.
         */
        private val SINGLE_THREAD_EXECUTOR: Executor = Executors.newSingleThreadExecutor()
    }

    // The first page is requested as soon as the callback is created
    init {
        onFirstLoaded()
    }

    /**
     * Anchor channel id to its next-page token, plus whether that token's query has started; the
     * flag is reset to false on failure.
     */
    private val channelIdAndTokenMap: MutableMap<String, Pair<String, Boolean>>
    /**
     * Channels already seen by apply, so a token that arrives after its anchor was seen can still
     * be followed.
     */
    private val channelIdSet: MutableSet<String>

    init {
        channelIdAndTokenMap = Maps.newConcurrentMap()
        channelIdSet = Sets.newConcurrentHashSet()
    }

    override fun onFirstLoaded() {
        AmityLog.tag(getCurrentClassAndMethodNames()).i("onFirstLoaded")
        call(ChannelQueryRequest.ChannelQueryOptions(limit = pageSize))
                .doOnComplete {
                    // Completing on either outcome releases anything waiting on delaySubject even
                    // if the first page fails after its retries.
                    delaySubject.onComplete()
                }.doOnError {
                    delaySubject.onComplete()
                }
                .subscribeOn(Schedulers.from(SINGLE_THREAD_EXECUTOR))
                .subscribe(this)
    }

    /**
     * Reaching a channel that holds a stored token pulls in the following page; the channel itself
     * is returned unchanged.
     */
    override fun apply(input: AmityChannel): AmityChannel {
        channelIdSet.add(input.getChannelId())
        mapByChannel(input.getChannelId())
        return input
    }

    private fun mapByChannel(channelId: String) {

        val pair = channelIdAndTokenMap[channelId]
        // Skips when no token is stored, the token is empty, or its query has already started.
        if (pair == null || pair.first.isNullOrEmpty() || pair.second == true) {
            return
        } else {
            AmityLog.tag(getCurrentClassAndMethodNames()).i("map channelId:$channelId")
            call(ChannelQueryRequest.ChannelQueryOptions(token = pair.first))
                    .doOnSubscribe {
                        // Marked on subscribe, so a repeated apply for the same channel does not
                        // request the page twice.
                        channelIdAndTokenMap[channelId] = Pair.create(pair.first, true)
                    }
                    .doOnError {
                        channelIdAndTokenMap[channelId] = Pair.create(pair.first, false)
                    }
                    .subscribeOn(Schedulers.from(SINGLE_THREAD_EXECUTOR))
                    .subscribe(this)
        }
    }

    /**
     * The page is persisted before its token is handled, and the Completable only reports
     * completion or error.
     */
    private fun call(options: ChannelQueryRequest.ChannelQueryOptions): Completable {
        return ChannelRemoteDataStore()
                .queryChannels(channelTypes.toList(),
                        filter.apiKey,
                        includingTags,
                        excludingTags,
                        options = QueryOptionsRequestParams(options.limit, options.token))
                .toV2()
                .flatMap { channelQueryDto ->
                    ChannelQueryPersister().persist(channelQueryDto).toV2().andThen(Single.just(channelQueryDto))
                }
                .doOnSuccess { channelQueryDto ->
                    val channelDtoList = channelQueryDto.channelDtoList
                    // An empty page records no anchor or token, so paging stops.
                    if (channelDtoList.isNullOrEmpty()) {
                        return@doOnSuccess
                    }
                    // isDeleted == null -> last channel of the page
                    // otherwise -> last channel whose deleted flag equals isDeleted
                    val channelDto = channelDtoList.lastOrNull {
                        isDeleted == null || isDeleted == it.deleted
                    }
                    val channelId = channelDto?.channelId
                    val token = channelQueryDto.token.next

                    if (token.isNullOrEmpty()) {
                        return@doOnSuccess
                    }
                    // No channel here matches isDeleted, so no anchor could trigger the next page
                    // through apply; it is fetched at once.
                    if (channelId.isNullOrEmpty()) {
                        call(ChannelQueryRequest.ChannelQueryOptions(token = token))
                                .subscribeOn(Schedulers.from(SINGLE_THREAD_EXECUTOR))
                                .subscribe(this)
                    } else {
                        channelIdAndTokenMap[channelId] = Pair.create(token, false)
                        // The anchor may have passed through apply before this result arrived; the
                        // next page is then requested now.
                        if (channelIdSet.contains(channelId)) {
                            mapByChannel(channelId)
                        }
                    }
                }.retryWhen(RetryWhen
                        .maxRetries(3)
                        .exponentialBackoff(1, 10, TimeUnit.SECONDS, 1.5)
                        .action {
                            // Up to 3 retries wait about 1, 1.5 and 2.25 seconds (growing by 1.5,
                            // capped at 10) before the error passes on.
                            AmityLog.tag(javaClass.name).e(it.throwable(),
                                    "an error occurred, back-off for durationMs:%s", it.durationMs())
                        }
                        .build()
                )
                .ignoreElement()
    }

    /**
     * Paging is driven by apply and the stored tokens, so these boundary hooks do nothing.
     */
    override fun onItemAtFrontLoaded(itemAtFront: AmityChannel) {

    }

    override fun onItemAtEndLoaded(itemAtEnd: AmityChannel) {

    }

    override fun onZeroItemsLoaded() {
    }
}
