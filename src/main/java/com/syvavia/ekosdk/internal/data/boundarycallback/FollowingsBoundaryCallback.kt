package com.syvavia.ekosdk.internal.data.boundarycallback

import androidx.paging.PagedList
import com.elvivik.socialcloud.sdk.AmityCoreClient
import com.elvivik.socialcloud.sdk.core.user.AmityFollowRelationship
import com.elvivik.socialcloud.sdk.core.user.AmityFollowStatusFilter
import com.syvavia.ekosdk.internal.api.EkoSocket
import com.syvavia.ekosdk.internal.api.socket.call.Call
import com.syvavia.ekosdk.internal.api.socket.call.FollowQueryConverter
import com.syvavia.ekosdk.internal.api.socket.request.FollowingQueryRequest
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.data.dao.FollowingQueryTokenDao
import com.syvavia.ekosdk.internal.data.model.FollowingQueryToken
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

/**
 * Paging library boundary callback used to perform followings queries over realtime socket.
 * The first page is requested when the callback is created. Query tokens are stored along with
 * the ids of the users that just got loaded, and the stored tokens are used to load the next
 * page via [onItemAtEndLoaded].
 */

internal class FollowingsBoundaryCallback(
        private val userId: String,
        private val filter: AmityFollowStatusFilter,
        val pageSize: Int)
    : PagedList.BoundaryCallback<AmityFollowRelationship>() {

    init {
        onFirstLoaded()
    }

    private val tokenDao: FollowingQueryTokenDao = UserDatabase.get().followingQueryTokenDao()

    /**
     * Makes the api call to retrieve the first page of followings.
     * This is called when the boundary callback is instantiated.
     */
    private fun onFirstLoaded() {
        // The first request carries only a page size; later pages are requested by token alone, so
        // the size set here governs the paging.
        call(FollowingQueryRequest(getUserIdParam(userId), filter.apiKey, FollowingQueryRequest.FollowQueryOptions(pageSize)))
                .subscribeOn(Schedulers.io())
                .subscribe()
    }

    /**
     * Called when it is determined that bottom part of the dataset has been loaded.
     * Loads the next page of followings.
     *
     * @param itemAtEnd the item at the end of the list
     */
    override fun onItemAtEndLoaded(itemAtEnd: AmityFollowRelationship) {
        // Only one token row per user and filter is kept, always at page number 1, and it holds
        // the ids of every page loaded so far.
        tokenDao.getQueryTokenByPageNumber(mapOf("userId" to userId, "filter" to filter.apiKey), 1)
                .filter { it.next?.isNotEmpty() ?: false }
                .flatMapCompletable {
                    // The filter above passes only a non-empty next token, so this assertion
                    // holds; a null or empty token means the last page has been reached and
                    // nothing is requested.
                    call(FollowingQueryRequest(getUserIdParam(userId), filter.apiKey, FollowingQueryRequest.FollowQueryOptions(token = it.next!!)))
                }
                .subscribeOn(Schedulers.io())
                .subscribe()
    }

    /**
     * Makes the paginated api call and stores the received response.
     * The query token for the page request is cached into the local data store to
     * be used for determining if next page can be loaded.
     *
     * @return [Completable]
     */
    private fun call(request: FollowingQueryRequest): Completable {
        return EkoSocket.call(Call.create(request, FollowQueryConverter())).doOnSuccess {

            val token = FollowingQueryToken()

            //primary keys
            token.userId = userId
            // The user id and filter together form the row key, so different filters for the same
            // user keep separate tokens.
            token.filter = filter
            // Every page is written to page 1 and merged rather than stored as its own row, so the
            // next token read in onItemAtEndLoaded is always the most recent one.
            token.pageNumber = 1

            token.next = it.paging?.next
            token.previous = it.paging?.previous
            token.updatedAt = AmityCoreClient.getServerTime()
            token.ids = it.follows?.map { follow -> follow.id }?.toMutableList() ?: mutableListOf()

            // A response without a previous token is the first page, so it replaces the stored row
            // and drops ids left from any earlier session; later pages are merged instead.
            if (it.paging?.previous == null) {
                tokenDao.insertToken(token)
                        .subscribeOn(Schedulers.io())
                        .subscribe()
            } else {
                updateQueryToken(token)
            }
        }.ignoreElement()
    }

    /**
     * Fetches the cached query token and prepends its ids to the ids of [token].
     * Then used to update the query token cached into the store.
     *
     * @param token [FollowingQueryToken] containing paging information with next and previous token
     * values.
     */
    private fun updateQueryToken(token: FollowingQueryToken) {
        tokenDao.getQueryTokenByPageNumber(mapOf("userId" to userId, "filter" to filter.apiKey), 1)
                .flatMapCompletable {
                    // Cached ids come first so the list keeps load order: cached [a, b] plus new
                    // [c, d] gives [a, b, c, d].
                    token.ids.addAll(0, it.ids)
                    tokenDao.insertToken(token)
                }
                .subscribeOn(Schedulers.io())
                .subscribe()
    }

    /**
     * User id param of the followings request.
     * In a scenario where current userId is used, the parameter should be null.
     */
    private fun getUserIdParam(userId: String): String? {
        // For the signed-in user a null id is sent, so the query runs for the current user.
        return if (userId == AmityCoreClient.getUserId()) null else userId
    }
}
