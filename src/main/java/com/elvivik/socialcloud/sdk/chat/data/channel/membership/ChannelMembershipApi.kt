/*
 * Declares the Retrofit HTTP endpoints for reading and changing a channel's members: listing and
 * searching them, adding and removing users, assigning and removing roles, banning and unbanning,
 * and muting either the channel or single users. Every call returns an RxJava Single or
 * Completable, so no request is sent until the result is subscribed. The membership-changing calls
 * answer with the same payload type as the listing call. The two mute calls return only success or
 * failure. The endpoints use the v2, v3 and v4 path prefixes.
 */
package com.elvivik.socialcloud.sdk.chat.data.channel.membership

import com.syvavia.ekosdk.internal.api.dto.ChannelMembershipQueryDto
import com.syvavia.ekosdk.internal.api.socket.request.ChannelAddRoleRequest
import com.syvavia.ekosdk.internal.api.socket.request.ChannelAddUsersRequest
import com.syvavia.ekosdk.internal.api.socket.request.ChannelBanUserRequest
import com.syvavia.ekosdk.internal.api.socket.request.ChannelRemoveRoleRequest
import com.syvavia.ekosdk.internal.api.socket.request.ChannelRemoveUsersRequest
import com.syvavia.ekosdk.internal.api.socket.request.ChannelSetMutedRequest
import com.syvavia.ekosdk.internal.api.socket.request.ChannelSetMutedUsersRequest
import com.syvavia.ekosdk.internal.api.socket.request.ChannelUnbanUserRequest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

internal interface ChannelMembershipApi {

    /**
     * Retrofit leaves out any query parameter passed as null, so the defaults ask for an
     * unfiltered listing. Each element of roles and memberships is sent as its own repeated
     * roles[] or memberships[] key. The options[limit] and options[token] parameters are marked
     * encoded, so their names and values go into the URL exactly as written.
     */
    @GET("api/v4/channels/{channelId}/users")
    fun queryChannelUsers(
        @Path("channelId") channelId: String,
        @Query("search") keyword: String? = null,
        @Query("roles[]") roles: List<String>? = null,
        @Query("memberships[]") memberships: List<String>? = null,
        @Query("sortBy") sortBy: String? = null,
        @Query("options[limit]", encoded = true) limit: Int? = null,
        @Query("options[token]", encoded = true) token: String? = null
    ): Single<ChannelMembershipQueryDto>

    @POST("api/v3/channels/{channelId}/users")
    fun addChannelUsers(
        @Path("channelId") channelId: String,
        @Body request: ChannelAddUsersRequest
    ): Single<ChannelMembershipQueryDto>

    @HTTP(method = "DELETE", path = "api/v3/channels/{channelId}/users", hasBody = true)
    fun deleteChannelUsers(
        @Path("channelId") channelId: String,
        @Body request: ChannelRemoveUsersRequest
    ): Single<ChannelMembershipQueryDto>

    @POST("api/v3/channels/{channelId}/users/roles")
    fun assignChannelRole(
        @Path("channelId") channelId: String,
        @Body request: ChannelAddRoleRequest
    ): Single<ChannelMembershipQueryDto>

    /**
     * This uses the same DELETE-with-body form as user removal, aimed at the roles sub-path.
     */
    @HTTP(method = "DELETE", path = "api/v3/channels/{channelId}/users/roles", hasBody = true)
    fun unassignChannelRole(
        @Path("channelId") channelId: String,
        @Body request: ChannelRemoveRoleRequest
    ): Single<ChannelMembershipQueryDto>

    /**
     * Ban and unban are two separate PUT endpoints rather than one toggle, and both return the
     * membership payload.
     */
    @PUT("api/v3/channels/{channelId}/users/ban")
    fun banChannelUsers(
        @Path("channelId") channelId: String,
        @Body request: ChannelBanUserRequest
    ): Single<ChannelMembershipQueryDto>

    @PUT("api/v3/channels/{channelId}/users/unban")
    fun unbanChannelUsers(
        @Path("channelId") channelId: String,
        @Body request: ChannelUnbanUserRequest
    ): Single<ChannelMembershipQueryDto>

    /**
     * This uses the v2 path with singular "channel" and returns a Completable, so callers get no
     * membership data back.
     */
    @PUT("api/v2/channel/{channelId}/mute")
    fun muteChannel(
        @Path("channelId") channelId: String,
        @Body request: ChannelSetMutedRequest
    ): Completable

    /**
     * This mutes users within the channel, not the channel itself, and like muteChannel it yields
     * no response body.
     */
    @PUT("api/v2/channel/{channelId}/users/mute")
    fun muteChannelUser(
        @Path("channelId") channelId: String,
        @Body request: ChannelSetMutedUsersRequest
    ): Completable
}
