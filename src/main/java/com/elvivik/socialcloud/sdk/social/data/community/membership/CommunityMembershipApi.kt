/*
 * Declares Retrofit endpoints for a community's members: listing them, adding and removing users,
 * adding and removing roles, and banning and unbanning. Every call takes the community id as a
 * path segment and returns a Single of CommunityListQueryDto. The role endpoints sit under api/v4,
 * while all the others use api/v3.
 */
package com.elvivik.socialcloud.sdk.social.data.community.membership

import com.syvavia.ekosdk.internal.api.dto.CommunityListQueryDto
import com.syvavia.ekosdk.internal.api.socket.request.CommunityAddRolesRequest
import com.syvavia.ekosdk.internal.api.socket.request.CommunityAddUsersRequest
import com.syvavia.ekosdk.internal.api.socket.request.CommunityBanUsersRequest
import com.syvavia.ekosdk.internal.api.socket.request.CommunityRemoveRolesRequest
import com.syvavia.ekosdk.internal.api.socket.request.CommunityRemoveUsersRequest
import com.syvavia.ekosdk.internal.api.socket.request.CommunityUnBanUsersRequest
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface CommunityMembershipApi {

    /**
     * Retrofit drops null query values, so unset filters are not sent. Each element of roles and
     * memberships becomes its own repeated "roles[]" or "memberships[]" parameter. Because the
     * options parameters are marked encoded, their bracketed names and token value are sent
     * without percent-encoding.
     */
    @GET("api/v3/communities/{communityId}/users")
    fun queryCommunityUsers(
        @Path("communityId") communityId: String,
        @Query("search") keyword: String? = null,
        @Query("roles[]") roles: List<String>? = null,
        @Query("memberships[]") memberships: List<String>? = null,
        @Query("sortBy") sortBy: String? = null,
        @Query(value = "options[limit]", encoded = true) limit: Int? = null,
        @Query(value = "options[token]", encoded = true) token: String? = null,
    ): Single<CommunityListQueryDto>

    @POST("api/v3/communities/{communityId}/users")
    fun addCommunityUsers(
        @Path("communityId") communityId: String,
        @Body request: CommunityAddUsersRequest,
    ): Single<CommunityListQueryDto>

    @HTTP(method = "DELETE", path = "api/v3/communities/{communityId}/users", hasBody = true)
    fun deleteCommunityUsers(
        @Path("communityId") communityId: String,
        @Body request: CommunityRemoveUsersRequest,
    ): Single<CommunityListQueryDto>

    @POST("api/v4/communities/{communityId}/users/roles")
    fun addCommunityRoles(
        @Path("communityId") communityId: String,
        @Body request: CommunityAddRolesRequest,
    ): Single<CommunityListQueryDto>

    /**
     * This uses the same DELETE-with-body form as user removal, but on the v4 roles path.
     */
    @HTTP(method = "DELETE", path = "api/v4/communities/{communityId}/users/roles", hasBody = true)
    fun deleteCommunityRoles(
        @Path("communityId") communityId: String,
        @Body request: CommunityRemoveRolesRequest,
    ): Single<CommunityListQueryDto>

    /**
     * Ban and unban both use PUT, on separate sub-paths, with each action's own request type as
     * the body.
     */
    @PUT("api/v3/communities/{communityId}/users/ban")
    fun banCommunityUsers(
        @Path("communityId") communityId: String,
        @Body request: CommunityBanUsersRequest,
    ): Single<CommunityListQueryDto>

    @PUT("api/v3/communities/{communityId}/users/unban")
    fun unbanCommunityUsers(
        @Path("communityId") communityId: String,
        @Body request: CommunityUnBanUsersRequest,
    ): Single<CommunityListQueryDto>
}
