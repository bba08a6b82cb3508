/*
 * Builds a PagedList stream of channel members. It unpacks the membership filter into its
 * membership set and muted flag, then hands these to the repository together with roles and sort
 * order.
 */
package com.syvavia.ekosdk.internal.usecase.channel

import androidx.paging.PagedList
import com.elvivik.socialcloud.sdk.chat.channel.AmityChannelMember
import com.elvivik.socialcloud.sdk.chat.channel.AmityChannelMembershipFilter
import com.elvivik.socialcloud.sdk.chat.channel.AmityChannelMembershipSortOption
import com.elvivik.socialcloud.sdk.chat.data.channel.membership.ChannelMembershipRepository
import com.elvivik.socialcloud.sdk.core.permission.AmityRoles
import io.reactivex.rxjava3.core.Flowable

class GetChannelMembershipPagedListUseCase {
    /**
     * Roles come before filter in this signature, while the paging-source variant takes filter
     * first; check named or positional calls when switching between them.
     */
    fun execute(channelId: String, roles: AmityRoles, filter: AmityChannelMembershipFilter, sortOption: AmityChannelMembershipSortOption): Flowable<PagedList<AmityChannelMember>> {
        // Members are returned without composing, unlike in
        // GetChannelMembershipPagingSourceUseCase.
        return ChannelMembershipRepository().getChannelMembershipPagedList(
            channelId = channelId,
            memberships = filter.getMemberships(),
            isMuted = filter.isMuted(),
            roles = roles,
            sortOption = sortOption
        )
    }
}
