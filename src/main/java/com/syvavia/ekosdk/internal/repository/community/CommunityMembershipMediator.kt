/*
 * Paging of community members built on QueryStreamMediator. This class supplies the first-page and
 * by-token requests, persists each response with CommunityQueryPersister, and turns the response
 * into a QueryStreamQueryToken under the shared key creator. The data store's and persister's
 * results are converted with toV2 to the RxJava 2 types these overrides return.
 */
package com.syvavia.ekosdk.internal.repository.community

import androidx.paging.ExperimentalPagingApi
import com.elvivik.socialcloud.sdk.core.permission.AmityRoles
import com.elvivik.socialcloud.sdk.infra.retrofit.request.QueryOptionsRequestParams
import com.elvivik.socialcloud.sdk.social.community.AmityCommunityMembershipSortOption
import com.elvivik.socialcloud.sdk.social.data.community.CommunityQueryPersister
import com.elvivik.socialcloud.sdk.social.data.community.membership.CommunityMembershipRemoteDataStore
import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.community.membership.query.AmityCommunityMembership
import com.syvavia.ekosdk.internal.api.dto.CommunityListQueryDto
import com.syvavia.ekosdk.internal.entity.CommunityMembershipEntity
import com.syvavia.ekosdk.internal.keycreator.CommunityMembershipKeyCreator
import com.syvavia.ekosdk.internal.mediator.QueryStreamMediator
import com.syvavia.ekosdk.internal.token.QueryStreamQueryToken
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Pages the members of a community by roles, memberships and sort order, with stream type 103.
 * The key creator gets the same arguments as the local paging source (no keyword), so both key
 * the same query.
 */
@ExperimentalPagingApi
internal class CommunityMembershipMediator(
    private val communityId: String,
    private val roles: AmityRoles,
    private val memberships: List<AmityCommunityMembership>,
    private val sortBy: AmityCommunityMembershipSortOption
) : QueryStreamMediator<CommunityMembershipEntity, CommunityListQueryDto>(
    103,
    CommunityMembershipKeyCreator(communityId, roles, memberships, sortBy.apiKey, null)
) {

    /**
     * Returns true for every query; the flag is read by QueryStreamMediator.
     */
    override fun forceRefresh(): Boolean = true

    override fun getFirstPageRequest(pageSize: Int): Single<CommunityListQueryDto> {
        // No token is sent, so the server starts at the beginning of the list with pageSize as the
        // limit.
        return getRequest(limit = pageSize)
    }

    override fun getFetchByTokenRequest(token: String): Single<CommunityListQueryDto> {
        return getRequest(token = token)
    }

    override fun persistResponse(dto: CommunityListQueryDto): Completable {
        return CommunityQueryPersister().persist(dto).toV2()
    }

    /**
     * Rows of community_membership are keyed by user within the community, so the page's ids are
     * the members' user ids in server order; a member without one is left out.
     */
    override fun convertResponseToQueryToken(dto: CommunityListQueryDto): QueryStreamQueryToken {
        // A response without paging gives null next and previous tokens, and queryStreamKeyCreator
        // is the key creator passed to the base constructor.
        return QueryStreamQueryToken(
            queryStreamKeyCreator,
            dto.paging?.next,
            dto.paging?.previous,
            dto.communityUsers.mapNotNull { it.userId }
        )
    }

    /**
     * The first page sends only a limit and later pages only a token; empty roles send no role
     * filter.
     */
    private fun getRequest(limit: Int? = null, token: String? = null): Single<CommunityListQueryDto> {
        // Example: empty roles send null roles, while an empty memberships list is still sent as
        // an empty list. QueryOptionsRequestParams takes the limit and the token positionally, in
        // that order.
        return CommunityMembershipRemoteDataStore().queryCommunityUsers(
            communityId = communityId,
            memberships = memberships.map { it.value },
            roles = roles.takeIf { it.isNotEmpty() },
            sortBy = sortBy.apiKey,
            options = QueryOptionsRequestParams(limit, token)
        ).toV2()
    }
}
