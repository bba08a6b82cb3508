/*
 * Offers member listing, lookup, search, adding, removing and read-state calls for one channel.
 * Each call builds a new use case with the stored channelId and converts its result with toV2.
 * Member lists come in two forms, a PagedList stream and a PagingData stream. Both share the same
 * defaults: every membership, no role filter and LAST_CREATED order. Plain role strings are
 * wrapped in AmityRoles before they are passed on.
 */
package com.elvivik.socialcloud.sdk.chat.channel

import androidx.paging.PagedList
import androidx.paging.PagingData
import com.elvivik.socialcloud.sdk.core.permission.AmityRoles
import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.internal.usecase.channel.AddUsersChannelParticipationUseCase
import com.syvavia.ekosdk.internal.usecase.channel.GetChannelMemberUseCase
import com.syvavia.ekosdk.internal.usecase.channel.GetChannelMembershipPagedListUseCase
import com.syvavia.ekosdk.internal.usecase.channel.GetChannelMembershipPagingSourceUseCase
import com.syvavia.ekosdk.internal.usecase.channel.RemoveUsersChannelParticipationUseCase
import com.syvavia.ekosdk.internal.usecase.channel.StartReadingChannelParticipationUseCase
import com.syvavia.ekosdk.internal.usecase.channel.StopReadingChannelParticipationUseCase
import io.reactivex.Completable
import io.reactivex.Flowable

/**
 * Entry point for the membership actions of one channel, scoped to [channelId].
 */
class AmityChannelParticipation internal constructor(
    internal val channelId: String
) {

    /**
     * The channel's members that the filter and roles select, in the given order.
     */
    fun getMembers(
        filter: AmityChannelMembershipFilter = AmityChannelMembershipFilter.ALL,
        roles: List<String> = emptyList(),
        sortBy: AmityChannelMembershipSortOption = AmityChannelMembershipSortOption.LAST_CREATED
    ): Flowable<PagedList<AmityChannelMember>> {
        // This use case takes the roles before the filter, while the PagingData path below takes
        // the filter first. An empty list becomes an empty AmityRoles.
        return GetChannelMembershipPagedListUseCase()
            .execute(channelId, AmityRoles(roles), filter, sortBy)
            .toV2()
    }

    /**
     * Same selection as getMembers, but returns PagingData for the newer paging library.
     */
    fun getMembersPagingData(
        filter: AmityChannelMembershipFilter = AmityChannelMembershipFilter.ALL,
        roles: List<String> = emptyList(),
        sortBy: AmityChannelMembershipSortOption = AmityChannelMembershipSortOption.LAST_CREATED
    ): Flowable<PagingData<AmityChannelMember>> {
        return GetChannelMembershipPagingSourceUseCase()
            .execute(channelId, filter, AmityRoles(roles), sortBy)
            .toV2()
    }

    fun getMember(userId: String): Flowable<AmityChannelMember> {
        return GetChannelMemberUseCase().execute(channelId, userId).toV2()
    }

    /**
     * The keyword is fixed at builder creation; the search itself runs only when the builder is
     * used.
     */
    fun searchMembers(keyword: String): AmityChannelMemberSearch.Builder {
        return AmityChannelMemberSearch.Builder(channelId, keyword)
    }

    fun addMembers(userIds: List<String>): Completable {
        // ignoreElement drops the value the use case emits, so the caller sees only completion or
        // the error.
        return AddUsersChannelParticipationUseCase()
            .execute(channelId, userIds)
            .ignoreElement()
            .toV2()
    }

    /**
     * Shaped like addMembers: only completion or failure reaches the caller.
     */
    fun removeMembers(userIds: List<String>): Completable {
        return RemoveUsersChannelParticipationUseCase()
            .execute(channelId, userIds)
            .ignoreElement()
            .toV2()
    }

    /**
     * Marks the channel as being read by the current user until [stopReading].
     */
    fun startReading() {
        // Returns nothing, so the caller gets no signal of success or failure.
        StartReadingChannelParticipationUseCase().execute(channelId)
    }

    fun stopReading() {
        StopReadingChannelParticipationUseCase().execute(channelId)
    }
}
