/*
 * Sends channel-membership requests to the server and returns their responses as RxJava 3 types.
 * Most methods build a request object and call ChannelMembershipApi, fetched through EkoApi.get on
 * every call. These answer with a ChannelMembershipQueryDto, or with a bare Completable for mutes.
 * getPrivileges is the one exception: it goes over EkoSocket. The class holds no fields, so calls
 * are independent and can be made in any order.
 */
package com.elvivik.socialcloud.sdk.chat.data.channel.membership

import com.elvivik.socialcloud.sdk.infra.retrofit.request.QueryOptionsRequestParams
import com.syvavia.core.utils.toV3
import com.syvavia.ekosdk.internal.api.EkoApi
import com.syvavia.ekosdk.internal.api.EkoSocket
import com.syvavia.ekosdk.internal.api.dto.ChannelMembershipQueryDto
import com.syvavia.ekosdk.internal.api.dto.EkoChannelMembershipPrivilegesListDto
import com.syvavia.ekosdk.internal.api.socket.call.Call
import com.syvavia.ekosdk.internal.api.socket.call.ChannelMemberPermissionsConverter
import com.syvavia.ekosdk.internal.api.socket.request.ChannelAddRoleRequest
import com.syvavia.ekosdk.internal.api.socket.request.ChannelAddUsersRequest
import com.syvavia.ekosdk.internal.api.socket.request.ChannelBanUserRequest
import com.syvavia.ekosdk.internal.api.socket.request.ChannelMembershipGetPermissionsRequest
import com.syvavia.ekosdk.internal.api.socket.request.ChannelRemoveRoleRequest
import com.syvavia.ekosdk.internal.api.socket.request.ChannelRemoveUsersRequest
import com.syvavia.ekosdk.internal.api.socket.request.ChannelSetMutedRequest
import com.syvavia.ekosdk.internal.api.socket.request.ChannelSetMutedUsersRequest
import com.syvavia.ekosdk.internal.api.socket.request.ChannelUnbanUserRequest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import org.joda.time.Duration

internal class ChannelMembershipRemoteDataStore {

    /**
     * Paging comes only from options: its limit sets the page size, and its token selects the
     * page.
     */
    fun queryChannelMembers(
        channelId: String,
        keyword: String? = null,
        roles: List<String>? = null,
        memberships: List<String>? = null,
        sortBy: String? = null,
        options: QueryOptionsRequestParams
    ): Single<ChannelMembershipQueryDto> {

        return EkoApi.get(ChannelMembershipApi::class)
            .queryChannelUsers(
                channelId,
                keyword,
                roles?.takeIf { it.isNotEmpty() },
                memberships?.takeIf { it.isNotEmpty() },
                sortBy,
                options.limit,
                options.token
            )
    }

    fun addChannelMembers(
        channelId: String,
        userIds: List<String>
    ): Single<ChannelMembershipQueryDto> {

        // The channelId goes both into the call argument and into the request body.
        return EkoApi.get(ChannelMembershipApi::class)
            .addChannelUsers(channelId, ChannelAddUsersRequest(channelId, userIds))
    }

    fun removeChannelMembers(
        channelId: String,
        userIds: List<String>
    ): Single<ChannelMembershipQueryDto> {

        return EkoApi.get(ChannelMembershipApi::class)
            .deleteChannelUsers(channelId, ChannelRemoveUsersRequest(channelId, userIds))
    }

    fun assignChannelRole(
        channelId: String,
        role: String,
        userIds: List<String>
    ): Single<ChannelMembershipQueryDto> {
        // The same role is applied to every id in userIds. unassignChannelRole builds the matching
        // ChannelRemoveRoleRequest the same way.
        val request = ChannelAddRoleRequest(
            channelId = channelId,
            role = role,
            userIds = userIds
        )
        return EkoApi.get(ChannelMembershipApi::class)
            .assignChannelRole(channelId, request)
    }

    fun unassignChannelRole(
        channelId: String,
        role: String,
        userIds: List<String>
    ): Single<ChannelMembershipQueryDto> {
        val request = ChannelRemoveRoleRequest(
            channelId = channelId,
            role = role,
            userIds = userIds
        )
        return EkoApi.get(ChannelMembershipApi::class)
            .unassignChannelRole(channelId, request)
    }

    fun banChannelMembers(
        channelId: String,
        userIds: List<String>
    ): Single<ChannelMembershipQueryDto> {
        // Unlike the unban request, the ban request carries only userIds, so the channel reaches
        // the server only through the first argument of banChannelUsers.
        val request = ChannelBanUserRequest(
            userIds = userIds
        )
        return EkoApi.get(ChannelMembershipApi::class)
            .banChannelUsers(channelId, request)
    }

    fun unbanChannelMembers(
        channelId: String,
        userIds: List<String>
    ): Single<ChannelMembershipQueryDto> {
        val request = ChannelUnbanUserRequest(
            channelId = channelId,
            userIds = userIds
        )
        return EkoApi.get(ChannelMembershipApi::class)
            .unbanChannelUsers(channelId, request)
    }

    fun muteChannel(
        channelId: String,
        timeout: Duration
    ): Completable {
        // The Joda Duration is flattened to milliseconds, so Duration.standardMinutes(5) is sent
        // as 300000. The call answers with a Completable and no membership data, so there is
        // nothing to persist afterwards.
        val request = ChannelSetMutedRequest(
            channelId = channelId,
            muteTimeoutMilliseconds = timeout.millis
        )
        return EkoApi.get(ChannelMembershipApi::class)
            .muteChannel(channelId, request)
    }

    fun muteChannelMembers(
        channelId: String,
        timeout: Duration,
        userIds: List<String>
    ): Completable {
        // The per-user mute uses the same millisecond conversion, with one timeout shared by all
        // ids in userIds.
        val request = ChannelSetMutedUsersRequest(
            channelId = channelId,
            muteTimeoutMilliseconds = timeout.millis,
            userIds = userIds
        )
        return EkoApi.get(ChannelMembershipApi::class)
            .muteChannelUser(channelId, request)
    }

    fun getPrivileges(
        channelId: String
    ): Single<EkoChannelMembershipPrivilegesListDto> {
        val request = ChannelMembershipGetPermissionsRequest(channelId)
        // This call pairs the request with ChannelMemberPermissionsConverter in a socket Call, and
        // that converter builds the privileges list from the reply. The socket result is not
        // RxJava 3, so toV3 adapts it into the Single this method returns.
        return EkoSocket.call(
            Call.create(request, ChannelMemberPermissionsConverter())
        )
            .toV3()
    }

}
