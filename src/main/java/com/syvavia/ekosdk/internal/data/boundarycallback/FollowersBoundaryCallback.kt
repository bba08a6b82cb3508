/*
 * Pages a user's follow relationships, keeping paging state in a single page-1 FollowerQueryToken
 * row per user and filter. The constructor fetches the first page; when the list end is reached,
 * the stored next token drives the next request. Each response rewrites that row, either replacing
 * it for a first page or appending the new ids to those already stored.
 */
package com.syvavia.ekosdk.internal.data.boundarycallback

import androidx.paging.PagedList
import com.elvivik.socialcloud.sdk.AmityCoreClient
import com.elvivik.socialcloud.sdk.core.user.AmityFollowRelationship
import com.elvivik.socialcloud.sdk.core.user.AmityFollowStatusFilter
import com.syvavia.ekosdk.internal.api.EkoSocket
import com.syvavia.ekosdk.internal.api.socket.call.Call
import com.syvavia.ekosdk.internal.api.socket.call.FollowQueryConverter
import com.syvavia.ekosdk.internal.api.socket.request.FollowerQueryRequest
import com.syvavia.ekosdk.internal.api.socket.request.FollowerQueryRequest.FollowQueryOptions
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.data.dao.FollowerQueryTokenDao
import com.syvavia.ekosdk.internal.data.model.FollowerQueryToken
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

/**
 * The paging token is managed on the client side.
 */
class FollowersBoundaryCallback internal constructor(
    private val userId: String,
    private val filter: AmityFollowStatusFilter,
    val pageSize: Int
) : PagedList.BoundaryCallback<AmityFollowRelationship>() {

    init {
        onFirstLoaded()
    }

    private val tokenDao: FollowerQueryTokenDao = UserDatabase.get().followerQueryTokenDao()

    private fun onFirstLoaded() {
        // The first request carries only the page size and no token.
        val options = FollowQueryOptions(pageSize)
        val request = FollowerQueryRequest(getUserIdParam(userId), filter.apiKey, options)
        call(request)
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    override fun onItemAtEndLoaded(itemAtEnd: AmityFollowRelationship) {
        // A missing or empty next token yields no request, which ends paging; the filter is also
        // what makes the !! below hold.
        tokenDao.getQueryTokenByPageNumber(
            mapOf(
                "userId" to userId,
                "filter" to filter.apiKey
            ), 1
        )
            .filter { !it.next.isNullOrEmpty() }
            .flatMapCompletable { paginationToken ->
                call(
                    FollowerQueryRequest(
                        getUserIdParam(userId),
                        filter.apiKey,
                        FollowQueryOptions(token = paginationToken.next!!)
                    )
                )
            }
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    private fun call(request: FollowerQueryRequest): Completable {
        return EkoSocket.call(Call.create(request, FollowQueryConverter()))
            .doOnSuccess { response ->
                val token = FollowerQueryToken().apply {
                    this.userId = this@FollowersBoundaryCallback.userId
                    this.filter = this@FollowersBoundaryCallback.filter
                    // Always page 1, because every response updates the same row, keyed by user id
                    // and filter.
                    this.pageNumber = 1
                    this.next = response.paging?.next
                    this.previous = response.paging?.previous
                    // A missing follow list stores an empty id list.
                    this.ids = response.follows?.map { relationShip -> relationShip.id }?.toMutableList() ?: mutableListOf()
                    this.updatedAt = AmityCoreClient.getServerTime()
                }
                // A null previous token marks the first page, whose row replaces any stored one
                // and resets the accumulated ids.
                val isFirstPage = response.paging?.previous == null
                if (isFirstPage) {
                    tokenDao.insertToken(token)
                        .subscribeOn(Schedulers.io())
                        .subscribe()
                } else {
                    updateQueryToken(token)
                }
            }
            .ignoreElement()
    }

    /**
     * Merges with the stored row so that ids from earlier pages are kept, in order, ahead of the
     * new ones.
     */
    private fun updateQueryToken(token: FollowerQueryToken) {
        tokenDao.getQueryTokenByPageNumber(
            mapOf(
                "userId" to userId,
                "filter" to filter.apiKey
            ), 1
        )
            .flatMapCompletable {
                // Example: stored ids [a, b] and a later page with [c, d] save [a, b, c, d] with
                // the new tokens.
                token.ids.addAll(0, it.ids)
                tokenDao.insertToken(token)
            }
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    private fun getUserIdParam(userId: String): String? {
        // Sends null for the signed-in user, so the request names no user id in that case.
        return if (userId == AmityCoreClient.getUserId()) null else userId
    }
}
