/*
 * Loads pages of follower records for one user and status filter from the socket API, and turns
 * each reply into a query token for the paging base class. The first page is asked for by page
 * size and later pages by a token from the server. Both paths build the same kind of request, send
 * it through call and read the reply the same way. The user id and filter form the query key
 * passed to the base class with the token store, and they are kept as fields so each request can
 * be built again.
 */
package com.syvavia.ekosdk.internal.repository.user.follow

import androidx.paging.ExperimentalPagingApi
import co.amity.rxremotemediator.AmityQueryTokenDao
import co.amity.rxremotemediator.PageKeyedRxRemoteMediator
import com.elvivik.socialcloud.sdk.AmityCoreClient
import com.elvivik.socialcloud.sdk.core.user.AmityFollowStatusFilter
import com.syvavia.ekosdk.internal.api.EkoSocket
import com.syvavia.ekosdk.internal.api.dto.EkoFollowQueryDto
import com.syvavia.ekosdk.internal.api.socket.call.Call
import com.syvavia.ekosdk.internal.api.socket.call.FollowerPagingQueryConverter
import com.syvavia.ekosdk.internal.api.socket.request.FollowerQueryRequest
import com.syvavia.ekosdk.internal.data.model.EkoFollowerQueryToken
import com.syvavia.ekosdk.internal.data.model.EkoUserFollowStatusEntity
import io.reactivex.Single

@ExperimentalPagingApi
internal class FollowerRxRemoteMediator(
        userId: String,
        filter: AmityFollowStatusFilter,
        tokenDao: AmityQueryTokenDao
) : PageKeyedRxRemoteMediator<EkoUserFollowStatusEntity, EkoFollowerQueryToken>(
        nonce = 101,
        queryKey = mapOf("userId" to userId, "filter" to filter),
        queryTokenDao = tokenDao
) {

    /**
     * Kept beside the query key so that every request and every token carries the same user and
     * filter.
     */
    private val userId: String
    private val filter: AmityFollowStatusFilter

    init {
        this.userId = userId
        this.filter = filter
    }

    /**
     * Builds a request that sets only a limit and no token, so with pageSize 20 the request
     * carries a limit of 20 and starts from the beginning.
     */
    override fun fetchFirstPage(pageSize: Int): Single<EkoFollowerQueryToken> {
        val options = FollowerQueryRequest.FollowQueryOptions(limit = pageSize)
        // The current user's own followers are queried without a user id
        val getUserFollowStatusRequest = if (userId == AmityCoreClient.getUserId()) {
            FollowerQueryRequest(userId = null, status = filter.apiKey, options = options)
        } else {
            FollowerQueryRequest(userId = userId, status = filter.apiKey, options = options)
        }

        return call(getUserFollowStatusRequest)
                .map {
                    // If the reply has no paging, both page tokens are null, and if it has no
                    // follows, the id list is empty rather than null.
                    val nextPage = it.paging?.next
                    val previousPage = it.paging?.previous
                    val followings = it.follows?.map { x -> x.id }.orEmpty()

                    EkoFollowerQueryToken(userId, filter, nextPage, previousPage, followings)
                }
    }

    /**
     * Continues from a token saved from an earlier reply, and only the token is set here, with no
     * limit.
     */
    override fun fetchByToken(token: String): Single<EkoFollowerQueryToken> {
        return fetchDataByToken(token)
                .map {
                    val nextPage = it.paging?.next
                    val previousPage = it.paging?.previous
                    val followings = it.follows?.map { x -> x.id }.orEmpty()

                    EkoFollowerQueryToken(userId, filter, nextPage, previousPage, followings)
                }
    }

    private fun fetchDataByToken(token: String): Single<EkoFollowQueryDto> {
        val options = FollowerQueryRequest.FollowQueryOptions(token = token)
        // Uses the same user id rule as the first page, so later pages match the query that
        // produced the token.
        val request = if (userId == AmityCoreClient.getUserId()) {
            FollowerQueryRequest(userId = null, status = filter.apiKey, options = options)
        } else {
            FollowerQueryRequest(userId = userId, status = filter.apiKey, options = options)
        }
        return call(request)
    }

    /**
     * Pairs the request with the follower converter so that the socket reply comes back as a
     * follow query DTO.
     */
    private fun call(request: FollowerQueryRequest): Single<EkoFollowQueryDto> {
        return EkoSocket.call(
                Call.create(request, FollowerPagingQueryConverter())
        )
    }

}
