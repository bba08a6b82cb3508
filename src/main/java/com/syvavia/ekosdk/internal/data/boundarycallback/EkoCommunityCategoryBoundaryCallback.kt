/*
 * Loads community categories page by page from the remote store, persisting each page, and
 * requests the next page only once the last category of the previous page has passed through
 * apply. Building the callback requests the first page. Each response stores its next-page token
 * under the id of its last category that matches the isDeleted filter. When apply sees that id, it
 * starts the next request, and that response repeats the cycle. The Boolean in each pair marks a
 * request as in flight so that the same token is not fetched twice.
 */
package com.syvavia.ekosdk.internal.data.boundarycallback

import androidx.arch.core.util.Function
import androidx.core.util.Pair
import com.elvivik.socialcloud.sdk.infra.retrofit.request.QueryOptionsRequestParams
import com.elvivik.socialcloud.sdk.log.AmityLog
import com.elvivik.socialcloud.sdk.social.community.AmityCommunityCategory
import com.elvivik.socialcloud.sdk.social.community.AmityCommunityCategorySortOption
import com.elvivik.socialcloud.sdk.social.data.category.CategoryQueryPersister
import com.elvivik.socialcloud.sdk.social.data.category.CategoryRemoteDataStore
import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.internal.api.socket.request.CommunityCategoriesQueryRequest
import com.github.davidmoten.rx2.RetryWhen
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.Subject
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

internal class EkoCommunityCategoryBoundaryCallback(
    private val sortOption: AmityCommunityCategorySortOption,
    private val isDeleted: Boolean?,
    pageSize: Int,
    private val delaySubject: Subject<Boolean>,
) : EkoBoundaryCallback<AmityCommunityCategory>(pageSize),
    Function<AmityCommunityCategory, AmityCommunityCategory> {

    // category id -> (next page token, whether that page is already being requested)
    val categoryIdAndTokenMap = mutableMapOf<String, Pair<String?, Boolean>>()

    /**
     * Holds the id of every category seen by apply. Both apply and the response handler in call
     * lock on the set itself before touching it.
     */
    private val categoryIdSet = hashSetOf<String>()

    init {
        // Requests the first page as soon as the callback is constructed.
        onFirstLoaded()
    }

    companion object {
        /**
         * All instances share this executor, so every category query is subscribed on one single
         * thread.
         */
        private val SINGLE_THREAD_EXECUTOR: Executor = Executors.newSingleThreadExecutor()

    }

    override fun onFirstLoaded() {
        AmityLog.tag(this.javaClass.name).i("onFirstLoaded")
        val options = CommunityCategoriesQueryRequest.CommunityCategoriesQueryOptions()
        options.limit = pageSize
        // delaySubject completes whether the first page succeeds or fails after its retries, so
        // anything waiting on it is released either way.
        call(options)
            .doOnComplete { delaySubject.onComplete() }.doOnError { delaySubject.onComplete() }
            .subscribeOn(Schedulers.from(SINGLE_THREAD_EXECUTOR))
            .subscribe(this)
    }

    /**
     * These three callbacks do nothing, because later pages are requested from apply instead.
     */
    override fun onItemAtFrontLoaded(itemAtFront: AmityCommunityCategory) {}

    override fun onItemAtEndLoaded(itemAtEnd: AmityCommunityCategory) {}

    override fun onZeroItemsLoaded() {}

    override fun apply(input: AmityCommunityCategory): AmityCommunityCategory {
        synchronized(categoryIdSet) { categoryIdSet.add(input.getCategoryId()) }

        // Starts the next page request only if this id is the stored last category of a loaded
        // page.
        mapByCategory(input.getCategoryId())

        return input
    }

    // Loads the next page once the last category of the previous page has been displayed.
    private fun mapByCategory(categoryId: String) {

        // An id that is not the last matching category of a page has no entry here, so nothing is
        // requested for it.
        categoryIdAndTokenMap.get(categoryId)?.let { categoryIdAndTokenMapNonNull ->

            if (categoryIdAndTokenMapNonNull.first.isNullOrEmpty() || categoryIdAndTokenMapNonNull.second == true) {
                return
            }

            val options = CommunityCategoriesQueryRequest.CommunityCategoriesQueryOptions()
            options.token = categoryIdAndTokenMapNonNull.first
            call(options)
                .doOnSubscribe {
                    // Marking the token as in flight on subscribe blocks duplicate requests for
                    // it. After a success the entry stays true, so that page is never fetched
                    // again.
                    categoryIdAndTokenMap[categoryId] = Pair.create(categoryIdAndTokenMapNonNull.first, true)
                }.doOnError {
                    // Clearing the flag on error lets a later apply of the same id retry the
                    // request.
                    categoryIdAndTokenMap[categoryId] = Pair.create(categoryIdAndTokenMapNonNull.first, false)
                }
                .subscribeOn(Schedulers.from(SINGLE_THREAD_EXECUTOR))
                .subscribe(this)
        }

    }

    /**
     * Any failure in the query, persistence or success handling is retried up to 3 times with
     * exponential backoff before the error reaches the subscriber. For example, the waits are 1,
     * 1.5 and 2.25 seconds, capped at 10, and each one is logged.
     */
    private fun call(options: CommunityCategoriesQueryRequest.CommunityCategoriesQueryOptions): Completable =
        CategoryRemoteDataStore().queryCategories(
            sortOption.apiKey, isDeleted, QueryOptionsRequestParams(
                options.limit,
                options.token
            )
        ).toV2().flatMap {
            // Persists the page before re-emitting the response, so the success handler runs only
            // after the data is stored.
            CategoryQueryPersister().persist(it).toV2().andThen(Single.just(it))
        }.doOnSuccess {
            val communityCategories = it.results
            if (!communityCategories.isNullOrEmpty()) {
                // With isDeleted null, any category matches. For example, with isDeleted false and
                // results [A active, B deleted], this picks A, so the next page loads once A
                // passes through apply.
                val category =
                    communityCategories.lastOrNull { isDeleted == null || isDeleted == it.isDeleted }
                val categoryId = category?.categoryId
                val token = it.token.next

                if (!token.isNullOrEmpty()) {
                    if (!categoryId.isNullOrEmpty()) {

                        categoryIdAndTokenMap.put(
                            categoryId,
                            Pair.create(token, false)
                        )

                        // Covers the case where apply saw this id before its token arrived.
                        // Without this check, the next page would never be requested.
                        if (synchronized(categoryIdSet) { categoryIdSet.contains(categoryId) }) {
                            mapByCategory(categoryId)
                        }

                    } else {
                        // No category in this page matched the filter, so no id can trigger the
                        // next page. The next page is fetched directly with the token instead.
                        val options =
                            CommunityCategoriesQueryRequest.CommunityCategoriesQueryOptions()
                        options.token = token
                        call(options).subscribeOn(Schedulers.from(SINGLE_THREAD_EXECUTOR))
                            .subscribe(this)
                    }
                }

            }
        }
            .retryWhen(
                RetryWhen
                    .maxRetries(3)
                    .exponentialBackoff(1, 10, TimeUnit.SECONDS, 1.5)
                    .action { errorAndDuration ->
                        AmityLog.tag(this.javaClass.name).e(
                            errorAndDuration.throwable(),
                            "an error occurred, back-off for durationMs:%s",
                            errorAndDuration.durationMs()
                        )
                    }
                    .build()
            )
            .ignoreElement()
}
