/*
 * Wraps each community membership operation as one remote call: adding and removing members,
 * granting and revoking roles, banning and unbanning, and listing members. Each method builds a
 * request from its arguments, fetches the CommunityMembershipApi proxy from EkoApi on every call,
 * and returns that call's Single unchanged. The class keeps no state and stores nothing from the
 * CommunityListQueryDto responses.
 */
package com.elvivik.socialcloud.sdk.social.data.community.membership

import com.elvivik.socialcloud.sdk.infra.retrofit.request.QueryOptionsRequestParams
import com.syvavia.ekosdk.internal.api.EkoApi
import com.syvavia.ekosdk.internal.api.dto.CommunityListQueryDto
import com.syvavia.ekosdk.internal.api.socket.request.CommunityAddRolesRequest
import com.syvavia.ekosdk.internal.api.socket.request.CommunityAddUsersRequest
import com.syvavia.ekosdk.internal.api.socket.request.CommunityBanUsersRequest
import com.syvavia.ekosdk.internal.api.socket.request.CommunityRemoveRolesRequest
import com.syvavia.ekosdk.internal.api.socket.request.CommunityRemoveUsersRequest
import com.syvavia.ekosdk.internal.api.socket.request.CommunityUnBanUsersRequest
import io.reactivex.rxjava3.core.Single

internal class CommunityMembershipRemoteDataStore {
    /**
     * communityId is sent twice, once in the path and once inside the request body. userIds are
     * passed through as given, with no check for empty or duplicate entries.
     */
    fun addUsers(communityId: String, userIds: List<String>): Single<CommunityListQueryDto> {
        val request = CommunityAddUsersRequest(
            communityId,
            userIds
        )
        return EkoApi.get(CommunityMembershipApi::class)
            .addCommunityUsers(communityId, request)
    }

    /**
     * Same shape as addUsers, but sent through deleteCommunityUsers.
     */
    fun removeUsers(communityId: String, userIds: List<String>): Single<CommunityListQueryDto> {
        val request = CommunityRemoveUsersRequest(
            communityId,
            userIds
        )
        return EkoApi.get(CommunityMembershipApi::class)
            .deleteCommunityUsers(communityId, request)
    }

    /**
     * roles and userIds go together in a single request rather than one call per user. Neither
     * list is filtered or checked here.
     */
    fun addRoles(
        communityId: String,
        roles: List<String>,
        userIds: List<String>
    ): Single<CommunityListQueryDto> {
        val request = CommunityAddRolesRequest(
            communityId,
            roles,
            userIds
        )
        return EkoApi.get(CommunityMembershipApi::class)
            .addCommunityRoles(communityId, request)
    }

    /**
     * Mirror of addRoles, sent through deleteCommunityRoles with the same request layout.
     */
    fun removeRoles(
        communityId: String,
        roles: List<String>,
        userIds: List<String>
    ): Single<CommunityListQueryDto> {
        val request = CommunityRemoveRolesRequest(
            communityId,
            roles,
            userIds
        )
        return EkoApi.get(CommunityMembershipApi::class)
            .deleteCommunityRoles(communityId, request)
    }

    /**
     * banUsers and unbanUsers follow the same pattern as addUsers, each with its own request type
     * and endpoint.
     */
    fun banUsers(communityId: String, userIds: List<String>): Single<CommunityListQueryDto> {
        val request = CommunityBanUsersRequest(
            communityId,
            userIds
        )
        return EkoApi.get(CommunityMembershipApi::class)
            .banCommunityUsers(communityId, request)
    }

    fun unbanUsers(communityId: String, userIds: List<String>): Single<CommunityListQueryDto> {
        val request = CommunityUnBanUsersRequest(
            communityId,
            userIds
        )
        return EkoApi.get(CommunityMembershipApi::class)
            .unbanCommunityUsers(communityId, request)
    }

    /**
     * Null filters are passed through unchanged. options supplies the page size and the paging
     * token, so a later page is fetched by calling again with the token from the previous
     * response.
     */
    fun queryCommunityUsers(
        communityId: String,
        memberships: List<String>? = null,
        roles: List<String>? = null,
        keyword: String? = null,
        sortBy: String? = null,
        options: QueryOptionsRequestParams
    ): Single<CommunityListQueryDto> {
        // The API call takes keyword and roles ahead of memberships, which is not this method's
        // parameter order. When either signature changes, match the arguments by meaning, not by
        // position.
        return EkoApi.get(CommunityMembershipApi::class).queryCommunityUsers(
            communityId,
            keyword,
            roles,
            memberships,
            sortBy,
            options.limit,
            options.token
        )
    }

    /**
     * Sends the same query as queryCommunityUsers but without a sortBy value. The named limit and
     * token arguments skip over the sortBy slot, so the positional order before them must stay
     * aligned with the API signature.
     */
    fun searchCommunityUsers(
        communityId: String,
        keyword: String? = null,
        memberships: List<String>? = null,
        roles: List<String>? = null,
        options: QueryOptionsRequestParams
    ): Single<CommunityListQueryDto> {
        // sortBy is left at the API's default
        return EkoApi.get(CommunityMembershipApi::class).queryCommunityUsers(
            communityId,
            keyword,
            roles,
            memberships,
            limit = options.limit,
            token = options.token
        )
    }
}
