// Stand-in for the co.amity.rxremotemediator library, which is not served: a RemoteMediator that
// fetches pages by server page token with RxJava 2 and records each page's token and row ids.
package co.amity.rxremotemediator

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.await

/**
 * Pages a query whose server hands out page tokens. The query is identified by the hash code of
 * [queryKey] together with [nonce]; its page tokens go to amity_query_token and the ids of its rows,
 * in page order, to amity_paging_id, from which the paging DAOs read the rows.
 *
 * A refresh fetches the first page and replaces everything stored for the query. Paging goes on in
 * one direction only: APPEND, or PREPEND when [stackFromEnd] is true, each time fetching the page
 * of the latest stored token's next token; the other direction has no pages.
 */
@OptIn(ExperimentalPagingApi::class)
abstract class PageKeyedRxRemoteMediator<Entity : Any, Token : AmityQueryToken>(
    protected val nonce: Int,
    queryKey: Map<String, Any?>,
    private val queryTokenDao: AmityQueryTokenDao
) : RemoteMediator<Int, Entity>() {

    private val hash: Int = queryKey.hashCode()

    /**
     * Fetches the first page of the query, with at most [pageSize] rows.
     */
    abstract fun fetchFirstPage(pageSize: Int): Single<Token>

    /**
     * Fetches the page that [token] points to.
     */
    abstract fun fetchByToken(token: String): Single<Token>

    /**
     * True to fetch the first page again when paging starts, even when pages of the query are
     * already stored.
     */
    open fun forceRefresh(): Boolean = false

    /**
     * True when the list grows at its start (older pages are prepended), false when it grows at its
     * end.
     */
    open fun stackFromEnd(): Boolean = false

    override suspend fun initialize(): InitializeAction {
        return if (forceRefresh()) {
            InitializeAction.LAUNCH_INITIAL_REFRESH
        } else {
            InitializeAction.SKIP_INITIAL_REFRESH
        }
    }

    override suspend fun load(loadType: LoadType, state: PagingState<Int, Entity>): MediatorResult {
        return loadSingle(loadType, state.config.pageSize).await()
    }

    /**
     * Records [id] as a row of the query at its growing end (after the last row when
     * [stackFromEnd], else before the first), for rows that arrive outside the fetched pages.
     */
    protected fun insertPagingIds(id: String) {
        val position = if (stackFromEnd()) {
            (queryTokenDao.getLastPosition(hash, nonce) ?: -1) + 1
        } else {
            (queryTokenDao.getFirstPosition(hash, nonce) ?: 1) - 1
        }
        queryTokenDao.insertPagingIds(listOf(AmityPagingId(hash, nonce, id, position)))
    }

    private fun loadSingle(loadType: LoadType, pageSize: Int): Single<MediatorResult> {
        val pagingDirection = if (stackFromEnd()) LoadType.PREPEND else LoadType.APPEND
        val result: Single<MediatorResult> = when (loadType) {
            LoadType.REFRESH -> loadFirstPage(pageSize)
            pagingDirection -> loadNextPage(pageSize)
            else -> Single.just(MediatorResult.Success(endOfPaginationReached = true))
        }
        return result
            .onErrorReturn { MediatorResult.Error(it) }
            .subscribeOn(Schedulers.io())
    }

    private fun loadFirstPage(pageSize: Int): Single<MediatorResult> {
        return fetchFirstPage(pageSize).map { token ->
            token.hash = hash
            token.nonce = nonce
            token.pageNumber = 1
            val pagingIds = token.primaryKeys.mapIndexed { index, id -> AmityPagingId(hash, nonce, id, index) }
            queryTokenDao.replaceWithFirstPage(hash, nonce, token, pagingIds)
            MediatorResult.Success(endOfPaginationReached = token.next == null)
        }
    }

    private fun loadNextPage(pageSize: Int): Single<MediatorResult> {
        return Single.fromCallable { listOfNotNull(queryTokenDao.getLatestToken(hash, nonce)) }
            .flatMap { stored ->
                val latest = stored.firstOrNull()
                val next = latest?.next
                when {
                    // Nothing fetched yet (no initial refresh was asked for): start from page 1.
                    latest == null -> loadFirstPage(pageSize)
                    next == null -> Single.just(MediatorResult.Success(endOfPaginationReached = true))
                    else -> fetchByToken(next).map { token ->
                        storeNextPage(token, latest.pageNumber + 1)
                        MediatorResult.Success(endOfPaginationReached = token.next == null)
                    }
                }
            }
    }

    private fun storeNextPage(token: Token, pageNumber: Int) {
        token.hash = hash
        token.nonce = nonce
        token.pageNumber = pageNumber
        val ids = token.primaryKeys
        val firstPosition = if (stackFromEnd()) {
            (queryTokenDao.getFirstPosition(hash, nonce) ?: 0) - ids.size
        } else {
            (queryTokenDao.getLastPosition(hash, nonce) ?: -1) + 1
        }
        val pagingIds = ids.mapIndexed { index, id -> AmityPagingId(hash, nonce, id, firstPosition + index) }
        queryTokenDao.insertPage(token, pagingIds)
    }
}
