/*
 * Pages a user search into a local token row for a paged list. The first page is requested as soon
 * as the callback is built. Each time the list reaches its last item, the stored row's next token
 * drives a request for the following page. Every response is written as a page-1 row keyed by
 * keyword and sort option, and later pages carry the earlier ids, so the row accumulates all
 * fetched user ids in order. Network and database work is subscribed on the IO scheduler, so none
 * of these methods waits for it.
 */
package com.syvavia.ekosdk.internal.data.boundarycallback

import androidx.paging.PagedList
import com.elvivik.socialcloud.sdk.AmityCoreClient
import com.elvivik.socialcloud.sdk.core.user.AmityUser
import com.syvavia.core.utils.requiredNotEmpty
import com.syvavia.ekosdk.internal.api.EkoSocket
import com.syvavia.ekosdk.internal.api.socket.call.Call
import com.syvavia.ekosdk.internal.api.socket.call.UserQueryConverter
import com.syvavia.ekosdk.internal.api.socket.request.UserQueryRequest
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.data.dao.UserQueryTokenDao
import com.syvavia.ekosdk.internal.data.model.UserQueryTokenEntity
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

internal class UserBoundaryCallback(
        private val keyword: String,
        private val sortOption: String,
        val pageSize: Int
) : PagedList.BoundaryCallback<AmityUser>() {

    init {
        onFirstLoaded()
    }

    private val tokenDao: UserQueryTokenDao = UserDatabase.get().userQueryTokenDao()

    private fun onFirstLoaded() {
        // The first request sends the page size as its limit and no token, so it asks for the
        // start of the results.
        val builder = UserQueryRequest(
                keyword = keyword.requiredNotEmpty(),
                sortBy = sortOption,
                options = UserQueryRequest.UserQueryOptions(
                        limit = pageSize
                )
        )
        call(builder)
                .subscribeOn(Schedulers.io())
                .subscribe()
    }

    override fun onItemAtEndLoaded(itemAtEnd: AmityUser) {
        // Only page 1 is ever read, because call() writes every response with pageNumber 1. A null
        // or empty next token is filtered out before any request, so reaching the end of the last
        // fetched page does nothing.
        tokenDao.getQueryTokenByPageNumber(mapOf("keyword" to keyword, "sortBy" to sortOption), pageNumber = 1)
                .filter { !it.next.isNullOrEmpty() }
                .flatMapCompletable {
                    // Follow-up requests send only the stored next token and set no limit.
                    val builder = UserQueryRequest(
                            keyword = keyword.requiredNotEmpty(),
                            sortBy = sortOption,
                            options = UserQueryRequest.UserQueryOptions(
                                    token = it.next!!
                            )
                    )
                    call(builder)
                }
                .subscribeOn(Schedulers.io())
                .subscribe()
    }

    private fun call(request: UserQueryRequest): Completable {
        return EkoSocket.call(Call.create(request, UserQueryConverter()))
                .doOnSuccess {
                    // The ids keep the server's user order, and a response without users stores an
                    // empty list rather than null.
                    val token = UserQueryTokenEntity().apply {
                        keyword = this@UserBoundaryCallback.keyword
                        sortBy = sortOption
                        pageNumber = 1
                        next = it.token?.next
                        previous = it.token?.previous
                        ids = it.users?.map { user -> user.userId }?.toMutableList() ?: mutableListOf()
                        updatedAt = AmityCoreClient.getServerTime()
                    }

                    // A response without a previous token is the first page; later pages are merged into it
                    when {
                        it.token?.previous == null -> {
                            tokenDao.insertToken(token)
                                    .subscribeOn(Schedulers.io())
                                    .subscribe()
                        }
                        else -> {
                            updateQueryToken(token)
                        }
                    }
                }
                .ignoreElement()
    }

    /**
     * Prepends the stored ids to the new page before inserting it. For example, stored ids [a, b]
     * and a new page [c, d] give a row with ids [a, b, c, d] and the new page's next and previous
     * tokens, so the next end-of-list load continues from the latest page.
     */
    private fun updateQueryToken(token: UserQueryTokenEntity) {
        tokenDao.getQueryTokenByPageNumber(mapOf(
                "keyword" to keyword,
                "sortBy" to sortOption
        ), pageNumber = 1)
                .flatMapCompletable {
                    token.ids.addAll(0, it.ids)
                    tokenDao.insertToken(token)
                }
                .subscribeOn(Schedulers.io())
                .subscribe()
    }

}
