/*
 * Exposes the moderation calls of one channel as reactive results. Each method builds a fresh use
 * case and passes it the stored channelId with its own arguments. toV2 then turns the result into
 * the io.reactivex Completable or Single that the public API returns. The only state kept between
 * calls is the channel id, so the methods need no particular order.
 */
package com.elvivik.socialcloud.sdk.chat.channel

import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.internal.usecase.channel.AddRoleUseCase
import com.syvavia.ekosdk.internal.usecase.channel.BanUsersChannelUseCase
import com.syvavia.ekosdk.internal.usecase.channel.GetPrivilegesUseCase
import com.syvavia.ekosdk.internal.usecase.channel.MuteChannelUseCase
import com.syvavia.ekosdk.internal.usecase.channel.MuteUsersChannelUseCase
import com.syvavia.ekosdk.internal.usecase.channel.RemoveRoleUseCase
import com.syvavia.ekosdk.internal.usecase.channel.UnBanUsersChannelUseCase
import com.syvavia.ekosdk.internal.usecase.channel.UnMuteChannelUseCase
import com.syvavia.ekosdk.internal.usecase.channel.UnMuteUsersChannelUseCase
import io.reactivex.Completable
import io.reactivex.Single
import org.joda.time.Duration

/**
 * Entry point for the moderation actions of one channel, scoped to [channelId].
 */
class AmityChannelModeration internal constructor(
    internal val channelId: String
) {

    /**
     * The role name and user ids go to the use case unchanged; this method does no local check,
     * even on an empty list.
     */
    fun addRole(role: String, userIds: List<String>): Completable {
        return AddRoleUseCase().execute(channelId, role, userIds).toV2()
    }

    fun removeRole(role: String, userIds: List<String>): Completable {
        return RemoveRoleUseCase().execute(channelId, role, userIds).toV2()
    }

    /**
     * Ban and unban differ only in their use case and take the same arguments.
     */
    fun banMembers(userIds: List<String>): Completable {
        return BanUsersChannelUseCase().execute(channelId, userIds).toV2()
    }

    fun unbanMembers(userIds: List<String>): Completable {
        return UnBanUsersChannelUseCase().execute(channelId, userIds).toV2()
    }

    /**
     * The members stay muted for [timeout].
     */
    fun muteMembers(timeout: Duration, userIds: List<String>): Completable {
        // The Joda Duration is passed as given; the unit it is sent in is decided by the use case.
        return MuteUsersChannelUseCase().execute(channelId, timeout, userIds).toV2()
    }

    fun unmuteMembers(userIds: List<String>): Completable {
        return UnMuteUsersChannelUseCase().execute(channelId, userIds).toV2()
    }

    /**
     * The whole channel stays muted for [timeout].
     */
    fun muteChannel(timeout: Duration): Completable {
        // Acts on the channel as a whole rather than on chosen members; unmuteChannel is its
        // counterpart.
        return MuteChannelUseCase().execute(channelId, timeout).toV2()
    }

    fun unmuteChannel(): Completable {
        return UnMuteChannelUseCase().execute(channelId).toV2()
    }

    /**
     * The roles and permissions the current user holds in the channel.
     */
    fun getPrivileges(): Single<AmityChannelMembershipPrivileges> {
        // Gives one privileges value, or an error, per subscription.
        return GetPrivilegesUseCase().execute(channelId).toV2()
    }
}
