/*
 * Paging 3 RemoteMediator written with RxJava 3 Singles and bridged to coroutines with await. load
 * dispatches on the load type: refresh goes to loadFirstPage and append goes to loadNextPage. Both
 * pass through call, which fetches and persists the categories, and then through storeToken, which
 * saves the paging token and records its page number in lastPageNumber. loadNextPage reads that
 * field to find the token to continue from, so pages must be stored one after another in order.
 */
package com.syvavia.ekosdk.internal.repository.community

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.elvivik.socialcloud.sdk.infra.retrofit.request.QueryOptionsRequestParams
import com.elvivik.socialcloud.sdk.social.community.AmityCommunityCategorySortOption
import com.elvivik.socialcloud.sdk.social.data.category.CategoryQueryPersister
import com.elvivik.socialcloud.sdk.social.data.category.CategoryRemoteDataStore
import com.syvavia.core.utils.toV3
import com.syvavia.ekosdk.community.category.CommunityCategoryEntity
import com.syvavia.ekosdk.internal.api.dto.EkoCommunityCategoryListDto
import com.syvavia.ekosdk.internal.data.dao.AmityCommunityCategoryQueryTokenDao
import com.syvavia.ekosdk.internal.data.model.EkoCommunityCategoryQueryToken
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.rx3.await

/**
 * Fetches pages of community categories into the community_category table, which the paging
 * source reads in its own sort order. Each page's token is stored in
 * community_category_query_token under sortBy, isDeleted and its page number; a refresh starts
 * again from page 1, and paging goes on only at the end of the list.
 */
@OptIn(ExperimentalPagingApi::class)
internal class CommunityCategoryRxRemoteMediator(
    private val sortOption: AmityCommunityCategorySortOption,
    private val isDeleted: Boolean?,
    private val tokenDao: AmityCommunityCategoryQueryTokenDao
) : RemoteMediator<Int, CommunityCategoryEntity>() {

    /**
     * Page number of the last page fetched since the last refresh; 0 before the first page.
     */
    @Volatile
    private var lastPageNumber = 0

    override suspend fun initialize(): InitializeAction {
        // Page 1 is fetched from the server as soon as the pager starts, even when cached rows
        // exist.
        return InitializeAction.LAUNCH_INITIAL_REFRESH
    }

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, CommunityCategoryEntity>
    ): MediatorResult {
        val result: Single<MediatorResult> = when (loadType) {
            LoadType.REFRESH -> loadFirstPage(state.config.pageSize)
            LoadType.APPEND -> loadNextPage(state.config.pageSize)
            // Nothing is ever loaded before the first page.
            LoadType.PREPEND -> Single.just(MediatorResult.Success(endOfPaginationReached = true))
        }
        // Any error in the chain becomes a MediatorResult.Error instead of being thrown, and the
        // network and database work runs on the io scheduler.
        return result
            .onErrorReturn { MediatorResult.Error(it) }
            .subscribeOn(Schedulers.io())
            .await()
    }

    private fun loadFirstPage(pageSize: Int): Single<MediatorResult> {
        // Only a limit is sent, so the list starts at its beginning, and the result is stored as
        // page 1.
        return call(QueryOptionsRequestParams(limit = pageSize))
            .flatMap { storeToken(it, 1) }
    }

    /**
     * Reads the stored token of the last fetched page and fetches the page its next token points
     * to; no stored page yet means the first page is fetched.
     */
    private fun loadNextPage(pageSize: Int): Single<MediatorResult> {
        // Read once, so the page looked up and the page stored next stay one apart even if the
        // field changes meanwhile. Example: after pages 1 and 2 this is 2, so page 2's token is
        // read and the result is stored as page 3.
        val pageNumber = lastPageNumber
        if (pageNumber == 0) {
            return loadFirstPage(pageSize)
        }
        // An absent row becomes an empty list, so a missing token is handled the same way as a
        // null next token.
        return tokenDao.getQueryTokenByPageNumber(primaryKeys(), pageNumber)
            .toV3()
            .map { listOf(it) }
            .defaultIfEmpty(emptyList())
            .flatMap { stored ->
                val next = stored.firstOrNull()?.next
                // Null or empty means the server has no more pages, so the append ends without a
                // request.
                if (next.isNullOrEmpty()) {
                    Single.just(MediatorResult.Success(endOfPaginationReached = true))
                } else {
                    // Only the token goes into the query options; call still passes the sort key
                    // and the deletion filter.
                    call(QueryOptionsRequestParams(token = next))
                        .flatMap { storeToken(it, pageNumber + 1) }
                }
            }
    }

    /**
     * The page is returned only after the persister completes, so the categories are in the table
     * before the token is stored; a persist failure fails the whole fetch.
     */
    private fun call(options: QueryOptionsRequestParams): Single<EkoCommunityCategoryListDto> {
        return CategoryRemoteDataStore()
            .queryCategories(sortOption.apiKey, isDeleted, options)
            .flatMap {
                CategoryQueryPersister().persist(it).andThen(Single.just(it))
            }
    }

    private fun storeToken(dto: EkoCommunityCategoryListDto, pageNumber: Int): Single<MediatorResult> {
        val token = EkoCommunityCategoryQueryToken().apply {
            sortBy = sortOption.apiKey
            // A null filter is stored as false, the same default primaryKeys uses, so a token
            // stored here is found again by its lookup.
            isDeleted = this@CommunityCategoryRxRemoteMediator.isDeleted ?: false
            this.pageNumber = pageNumber
            next = dto.token.next
            previous = dto.token.previous
            // The category ids of this page, in the order the server returned them.
            ids = dto.results.map { it.categoryId }
        }
        return tokenDao.insertToken(token)
            .toV3()
            .andThen(Single.fromCallable<MediatorResult> {
                // Set only after the insert completes, so a failed insert leaves the previous page
                // as the one to continue from.
                lastPageNumber = pageNumber
                // Example: a page that comes back without a next token ends pagination at once,
                // even when it is page 1.
                MediatorResult.Success(endOfPaginationReached = token.next.isNullOrEmpty())
            })
    }

    /**
     * Column values matching those written in storeToken, used to find this query's stored tokens.
     */
    private fun primaryKeys(): Map<String, Any?> = mapOf(
        "sortBy" to sortOption.apiKey,
        "isDeleted" to (isDeleted ?: false)
    )
}
