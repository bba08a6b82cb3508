package com.syvavia.ekosdk.internal.mediator

import co.amity.rxremotemediator.PageKeyedRxRemoteMediator
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.keycreator.QueryStreamKeyCreator
import com.syvavia.ekosdk.internal.token.QueryStreamQueryToken
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Each distinct key map from the key creator gets its own stored query token, so paging state is
 * kept per query.
 */
abstract class QueryStreamMediator<Entity : Any, ResponseDto>(
    nonce: Int,
    queryStreamKeyCreator: QueryStreamKeyCreator,
) : PageKeyedRxRemoteMediator<Entity, QueryStreamQueryToken>(
    nonce = nonce,
    queryKey = queryStreamKeyCreator.toMap(),
    queryTokenDao = UserDatabase.get().queryTokenDao()
) {

    var queryStreamKeyCreator = queryStreamKeyCreator

    override fun stackFromEnd(): Boolean {
        return super.stackFromEnd()
    }

    /**
     * @param pageSize, size of page to fetch
     * @return a [Single] sequence that will execute to fetch first page of data
     */
    abstract fun getFirstPageRequest(pageSize: Int): Single<ResponseDto>

    /**
     * @param token, token to fetch given page of data
     * @return a [Single] sequence that will execute to fetch given page of data
     */
    abstract fun getFetchByTokenRequest(token: String): Single<ResponseDto>

    /**
     * @param dto, the response dto from [getFirstPageRequest] and [getFetchByTokenRequest]
     * @return a [Completable] sequence that will execute to persist the [dto] response of the page list
     * to the local database
     */
    abstract fun persistResponse(dto: ResponseDto) : Completable

    /**
     * Defaults to true, so a refresh always fetches the first page again unless a subclass
     * overrides this.
     */
    override fun forceRefresh(): Boolean = true

    /**
     * @param dto, the response dto from [getFirstPageRequest] when reloading the list. Allows you to
     * schedule any streaming data sequences to and from the [PagingSource]'s [LoadResult.Page.data]
     */
    open fun onFirstPageLoaded(dto: ResponseDto) { }

    /**
     * @param dto, the response dto from [getFirstPageRequest] and [getFetchByTokenRequest]
     * @return a [QueryStreamQueryToken] object that defines if more pages can be fetched and
     *  what the next-page token would be.
     */
    abstract fun convertResponseToQueryToken(dto: ResponseDto): QueryStreamQueryToken

    override fun fetchFirstPage(pageSize: Int): Single<QueryStreamQueryToken> =
        getFirstPageRequest(pageSize)
            .flatMap {
                // Runs before the page is persisted, so work scheduled here can start before the
                // first page reaches the database.
                onFirstPageLoaded(it)
                // The token is built only after the write completes, so the next page is never
                // requested before this page is stored; a failed write fails the whole load.
                persistResponse(it)
                    .andThen(Single.just(it))
            }
            .map { convertResponseToQueryToken(it) }

    override fun fetchByToken(token: String): Single<QueryStreamQueryToken> =
        getFetchByTokenRequest(token)
            .flatMap {
                // Later pages skip onFirstPageLoaded, so streaming work is scheduled only from the
                // first page.
                persistResponse(it)
                    .andThen(Single.just(it))
            }
            .map { convertResponseToQueryToken(it) }
}
