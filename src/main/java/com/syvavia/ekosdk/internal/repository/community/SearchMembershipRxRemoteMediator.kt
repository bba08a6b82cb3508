/*
 * Pages through the members of one community from the server, narrowed by roles, membership
 * filters and an optional search keyword, and turns each page into a query token for a page-keyed
 * Rx remote mediator. Both the first-page fetch and the token fetch build a
 * CommunityMembershipQueryRequest and pass it to call. That method queries the remote data store
 * and persists the response before emitting it. Each resulting token carries the paging cursors
 * and the user IDs of that page in server order.
 */
package com.syvavia.ekosdk.internal.repository.community

import co.amity.rxremotemediator.AmityQueryTokenDao
import co.amity.rxremotemediator.PageKeyedRxRemoteMediator
import com.elvivik.socialcloud.sdk.core.permission.AmityRoles
import com.elvivik.socialcloud.sdk.infra.retrofit.request.QueryOptionsRequestParams
import com.elvivik.socialcloud.sdk.social.data.community.CommunityQueryPersister
import com.elvivik.socialcloud.sdk.social.data.community.membership.CommunityMembershipRemoteDataStore
import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.community.membership.query.AmityCommunityMembership
import com.syvavia.ekosdk.internal.api.dto.CommunityListQueryDto
import com.syvavia.ekosdk.internal.api.socket.request.CommunityMembershipQueryRequest
import com.syvavia.ekosdk.internal.data.model.CommunityMembershipSearchQueryToken
import com.syvavia.ekosdk.internal.entity.CommunityMembershipEntity
import io.reactivex.Single

/**
 * The parameter map holds null filters and keyword as an empty list and an empty string, and is
 * passed to the superclass with tokenDao.
 */
internal class SearchMembershipRxRemoteMediator(
    private val communityId: String,
    private val roles: AmityRoles,
    private val filters: List<AmityCommunityMembership>?,
    private val keyword: String?,
    tokenDao: AmityQueryTokenDao,
) : PageKeyedRxRemoteMediator<CommunityMembershipEntity, CommunityMembershipSearchQueryToken>(
    102,
    mapOf(
        "communityId" to communityId,
        "roles" to roles,
        "memberships" to filters.orEmpty(),
        "search" to keyword.orEmpty(),
    ),
    tokenDao
) {
    override fun fetchByToken(token: String): Single<CommunityMembershipSearchQueryToken> {
        return fetchDataByToken(token)
            .flatMap { response ->
                val nextPageToken: String? = response.paging?.next
                val previousPageToken: String? = response.paging?.previous
                // A member with a null userId becomes an empty string, so the list keeps one entry
                // per returned user and their order. If communityUsers is missing, the list is
                // empty.
                val userIds = response.communityUsers?.map { it.userId ?: "" }.orEmpty()
                val queryToken = CommunityMembershipSearchQueryToken(
                    communityId,
                    roles,
                    filters,
                    keyword,
                    nextPageToken,
                    previousPageToken,
                    userIds
                )
                Single.just(queryToken)
            }
    }

    /**
     * The first page requests pageSize items by limit, and its token stores no previous cursor.
     */
    override fun fetchFirstPage(pageSize: Int): Single<CommunityMembershipSearchQueryToken> {
        val request = CommunityMembershipQueryRequest(
            communityId,
            filters?.map { it.value },
            roles.takeIf { roles.isNotEmpty() },
            null,
            CommunityMembershipQueryRequest.CommunityMembershipQueryOptions(limit = pageSize),
            keyword
        )
        return call(request)
            .flatMap { response ->
                val nextPageToken: String? = response.paging?.next
                val userIds = response.communityUsers?.map { it.userId ?: "" }.orEmpty()
                val token = CommunityMembershipSearchQueryToken(
                    communityId,
                    roles,
                    filters,
                    keyword,
                    nextPageToken,
                    null,
                    userIds
                )
                Single.just(token)
            }
    }

    /**
     * Token pages send only the cursor and set no limit, so each page's size is left to the
     * server.
     */
    private fun fetchDataByToken(token: String): Single<CommunityListQueryDto> {
        val request = CommunityMembershipQueryRequest(
            communityId,
            filters?.map { it.value },
            roles.takeIf { roles.isNotEmpty() },
            null,
            CommunityMembershipQueryRequest.CommunityMembershipQueryOptions(
                token = token
            ),
            keyword
        )
        return call(request)
    }

    private fun call(request: CommunityMembershipQueryRequest): Single<CommunityListQueryDto> {
        // Only the limit and token are read from the request. Community, keyword, filters and
        // roles come from the mediator's own fields.
        return CommunityMembershipRemoteDataStore().searchCommunityUsers(
            communityId,
            keyword,
            filters?.map { it.value },
            roles.takeIf { roles.isNotEmpty() },
            QueryOptionsRequestParams(
                request.options?.limit,
                request.options?.token
            )
        )
            .toV2()
            .flatMap { response ->
                CommunityQueryPersister().persist(response)
                    .toV2()
                    .andThen(Single.just(response))
            }
    }
}
