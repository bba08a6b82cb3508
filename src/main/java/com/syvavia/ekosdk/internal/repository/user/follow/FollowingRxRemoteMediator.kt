/*
 * Loads pages of following records for one user and status filter from the socket API, and turns
 * each reply into a query token for the paging base class. The first page is asked for by page
 * size, and each later page by a token that an earlier reply returned. Both paths pick the user id
 * the same way, send the request through call, and take the next and previous tokens and the
 * record ids from the reply. The user id and filter are the query key given to the base class and
 * are also kept as fields for building requests.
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
import com.syvavia.ekosdk.internal.api.socket.call.FollowingPagingQueryConverter
import com.syvavia.ekosdk.internal.api.socket.request.FollowingQueryRequest
import com.syvavia.ekosdk.internal.data.model.EkoFollowingQueryToken
import com.syvavia.ekosdk.internal.data.model.EkoUserFollowStatusEntity
import io.reactivex.Single

@ExperimentalPagingApi
internal class FollowingRxRemoteMediator(
        userId: String,
        filter: AmityFollowStatusFilter,
        tokenDao: AmityQueryTokenDao
) : PageKeyedRxRemoteMediator<EkoUserFollowStatusEntity, EkoFollowingQueryToken>(
        nonce = 101,
        queryKey = mapOf("userId" to userId, "filter" to filter),
        queryTokenDao = tokenDao
) {

    /**
     * Kept so that each request and each token is built from the same values as the query key.
     */
    private val userId: String
    private val filter: AmityFollowStatusFilter

    init {
        this.userId = userId
        this.filter = filter
    }

    /**
     * Sets only a limit, so with pageSize 20 the first request carries a limit of 20 and no token.
     */
    override fun fetchFirstPage(pageSize: Int): Single<EkoFollowingQueryToken> {
        val options = FollowingQueryRequest.FollowQueryOptions(limit = pageSize)
        // The current user's own followings are queried without a user id
        val getUserFollowStatusRequest = if (userId == AmityCoreClient.getUserId()) {
            FollowingQueryRequest(userId = null, status = filter.apiKey, options = options)
        } else {
            FollowingQueryRequest(userId = userId, status = filter.apiKey, options = options)
        }

        return call(getUserFollowStatusRequest)
                .flatMap {
                    // Without paging in the reply, both tokens are null, and without follows the
                    // id list is empty rather than null.
                    val nextPage = it.paging?.next
                    val previousPage = it.paging?.previous
                    val followings = it.follows?.map { x -> x.id }.orEmpty()

                    // Wrapping the token in Single.just inside flatMap yields the same single
                    // token that a plain map would give.
                    return@flatMap Single.just(EkoFollowingQueryToken(userId, filter, nextPage, previousPage, followings))
                }
    }

    /**
     * Continues from a stored token, and this request sets no limit, only the token.
     */
    override fun fetchByToken(token: String): Single<EkoFollowingQueryToken> {
        return fetchDataByToken(token)
                .flatMap {
                    val nextPage = it.paging?.next
                    val previousPage = it.paging?.previous
                    val followings = it.follows?.map { x -> x.id }.orEmpty()

                    return@flatMap Single.just(EkoFollowingQueryToken(userId, filter, nextPage, previousPage, followings))
                }
    }

    private fun fetchDataByToken(token: String): Single<EkoFollowQueryDto> {
        val options = FollowingQueryRequest.FollowQueryOptions(token = token)
        // Applies the same current user rule as the first page, so continued pages stay on the
        // query the token came from.
        val request = if (userId == AmityCoreClient.getUserId()) {
            FollowingQueryRequest(userId = null, status = filter.apiKey, options = options)
        } else {
            FollowingQueryRequest(userId = userId, status = filter.apiKey, options = options)
        }

        return call(request)
    }

    /**
     * Pairs the request with the following converter so that the socket reply is read as a follow
     * query DTO.
     */
    private fun call(request: FollowingQueryRequest): Single<EkoFollowQueryDto> {
        return EkoSocket.call(
                Call.create(request, FollowingPagingQueryConverter())
        )
    }
}
