/*
 * Loads communities from the server page by page: each page is queried with this callback's
 * keyword, category, filter and sort, persisted locally, and the next page is requested only once
 * the community that ends the current page passes through apply. Next-page tokens live in
 * communityIdAndTokenMap, keyed by that last community, with a flag that is set when its request
 * starts. communityIdSet records which communities apply has already seen. All requests run on one
 * shared thread; the first page starts from the constructor, and when it ends it completes
 * delaySubject.
 */
package com.syvavia.ekosdk.internal.data.boundarycallback

import androidx.arch.core.util.Function
import androidx.core.util.Pair
import com.elvivik.socialcloud.sdk.infra.retrofit.request.QueryOptionsRequestParams
import com.elvivik.socialcloud.sdk.log.AmityLog
import com.elvivik.socialcloud.sdk.social.community.AmityCommunity
import com.elvivik.socialcloud.sdk.social.community.AmityCommunityFilter
import com.elvivik.socialcloud.sdk.social.community.AmityCommunitySortOption
import com.elvivik.socialcloud.sdk.social.data.community.CommunityQueryPersister
import com.elvivik.socialcloud.sdk.social.data.community.CommunityRemoteDataStore
import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.internal.api.socket.request.CommunityQueryRequest.CommunityQueryOptions
import com.github.davidmoten.rx2.RetryWhen
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.Subject
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class EkoCommunityBoundaryCallback constructor(
    private val keyword: String,
    private val categoryId: String,
    private val filter: AmityCommunityFilter,
    private val sortBy: AmityCommunitySortOption,
    private val isDeleted: Boolean?,
    pageSize: Int,
    private val delaySubject: Subject<Boolean>

) : EkoBoundaryCallback<AmityCommunity>(pageSize), Function<AmityCommunity, AmityCommunity> {

    companion object {
        /**
         * A single shared thread serialises all page requests; updates to the two maps are
         * guarded by a lock on communityIdAndTokenMap.
         */
        private val SINGLE_THREAD_EXECUTOR: Executor = Executors.newSingleThreadExecutor()
    }

    // community id of the last item of a page -> (token of the next page, whether that page is being loaded)
    internal val communityIdAndTokenMap = linkedMapOf<String, Pair<String, Boolean>>()

    /**
     * Ids of every community passed through apply, so a token that arrives after its community was
     * already shown can still start the next page.
     */
    private val communityIdSet = hashSetOf<String>()

    /**
     * The first page is requested as soon as the callback is built, so loading does not wait for a
     * boundary event.
     */
    init {
        onFirstLoaded()
    }

    /**
     * Paging is driven by apply instead of these boundary events, so they do nothing.
     */
    override fun onZeroItemsLoaded() {
    }

    override fun onItemAtFrontLoaded(itemAtFront: AmityCommunity) {
    }

    override fun onItemAtEndLoaded(itemAtEnd: AmityCommunity) {
    }

    override fun onFirstLoaded() {
        AmityLog.tag(javaClass.name).i("onFirstLoaded")
        // Only the first page sets a limit; later pages pass just the token.
        val options = CommunityQueryOptions(limit = pageSize)
        // delaySubject is completed whether the first page succeeds or fails after its retries, so
        // anything waiting on it is released.
        call(options)
                .doOnComplete { delaySubject.onComplete() }
                .doOnError { delaySubject.onComplete() }
                .subscribeOn(Schedulers.from(SINGLE_THREAD_EXECUTOR))
                .subscribe(this)
    }

    /**
     * Returns each community unchanged; the call only records the community and may start the next
     * page as a side effect.
     */
    override fun apply(input: AmityCommunity): AmityCommunity {
        synchronized(communityIdAndTokenMap) {
            communityIdSet.add(input.getCommunityId())
            mapByCommunity(input.getCommunityId())
        }
        return input
    }

    // Loads the next page once the community that ends the current page has been displayed
    private fun mapByCommunity(communityId: String) {
        // Only a community that ended a loaded page has an entry, so for most items nothing
        // happens.
        communityIdAndTokenMap[communityId]?.let { pair ->
            if (!pair.first.isNullOrEmpty()) {
                // A true flag means this token's request has started, and it stays true after
                // success, so the same page is not fetched twice.
                if (pair.second == true) return
                val options = CommunityQueryOptions(token = pair.first)

                call(options)
                        .doOnSubscribe {
                            synchronized(communityIdAndTokenMap) { communityIdAndTokenMap[communityId] = Pair.create(pair.first, true) }
                        }
                        .doOnError {
                            // This runs only once call's retries are used up; clearing the flag
                            // lets a later pass of this community through apply try the page
                            // again.
                            synchronized(communityIdAndTokenMap) { communityIdAndTokenMap[communityId] = Pair.create(pair.first, false) }
                        }
                        .subscribeOn(Schedulers.from(SINGLE_THREAD_EXECUTOR))
                        .subscribe(this)
            }
        }
    }

    /**
     * An empty keyword or category id is sent as null so it is left out of the query. Each
     * response is persisted before its paging is read. A failed request is retried up to three
     * times, with waits starting at 1 s and growing 1.5 times up to 10 s.
     */
    private fun call(options: CommunityQueryOptions): Completable {
        return CommunityRemoteDataStore()
                .queryCommunities(
                        keyword = keyword.takeIf { it.isNotEmpty() },
                        categoryId = categoryId.takeIf { it.isNotEmpty() },
                        filter = filter.value,
                        sortBy = sortBy.apiKey,
                        options = QueryOptionsRequestParams(options.limit, options.token))
                .toV2()
                .flatMap { dto -> CommunityQueryPersister().persist(dto).toV2().andThen(Single.just(dto)) }
                .doOnSuccess { dto ->
                    val communities = dto.communities
                    if (!communities.isNullOrEmpty()) {
                        // The page's marker is its last community that fits isDeleted, where null
                        // accepts all. For example, with isDeleted false and page A, B, C where C
                        // is deleted, the marker is B, so showing B loads the next page.
                        val lastCommunity = communities.lastOrNull { isDeleted == null || isDeleted == it.isDeleted }
                        val communityId = lastCommunity?.communityId
                        // Without a non-empty next token the list has ended and nothing is stored.
                        dto.paging?.next?.takeIf { it.isNotEmpty() }?.let { nextToken ->

                            if (!communityId.isNullOrEmpty()) synchronized(communityIdAndTokenMap) {
                                communityIdAndTokenMap[communityId] = Pair.create(nextToken, false)
                                // If the community was shown before its token arrived, no later
                                // apply would start the next page, so it is loaded now.
                                if (communityIdSet.contains(communityId))
                                    mapByCommunity(communityId)
                            } else {
                                // no community on this page matches the filter, go on to the next page
                                val options = CommunityQueryOptions(token = nextToken)
                                // Nothing on this page can be shown to trigger the next one, so it
                                // is fetched at once, repeating until a matching community or the
                                // last page is reached.
                                call(options)
                                        .subscribeOn(Schedulers.from(SINGLE_THREAD_EXECUTOR))
                                        .subscribe(this)
                            }

                        }
                    }
                }
                .retryWhen(RetryWhen.maxRetries(3)
                        .exponentialBackoff(1, 10, TimeUnit.SECONDS, 1.5)
                        .action { errorAndDuration ->
                            AmityLog.tag(javaClass.name).e(errorAndDuration.throwable(), "an error occurred, back-off for durationMs:%s", errorAndDuration.durationMs())
                        }
                        .build())
                .ignoreElement()
    }
}
