/*
 * Searches a channel's members by keyword, roles and membership kinds, and returns paged results
 * whose items are composed into AmityChannelMember on one shared background thread. The requested
 * memberships are split in two: MUTED becomes a separate flag, and the rest become membership
 * types.
 */
package com.syvavia.ekosdk.internal.usecase.channel

import androidx.paging.PagingData
import androidx.paging.map
import com.elvivik.socialcloud.sdk.chat.channel.AmityChannelMember
import com.elvivik.socialcloud.sdk.chat.channel.AmityChannelMembership
import com.elvivik.socialcloud.sdk.chat.data.channel.membership.ChannelMembershipRepository
import com.elvivik.socialcloud.sdk.chat.domain.channel.membership.ChannelMemberComposerUseCase
import com.elvivik.socialcloud.sdk.core.permission.AmityRoles
import com.elvivik.socialcloud.sdk.core.user.AmityMembershipType
import io.reactivex.rxjava3.core.Flowable
import java.util.concurrent.Executors

internal class SearchChannelMembershipPagingSourceUseCase {
    fun execute(channelId: String, memberships: List<AmityChannelMembership>, roles: AmityRoles, keyword: String): Flowable<PagingData<AmityChannelMember>> {
        // MUTED is removed from the type list and mapped to the flag instead: true if present,
        // otherwise null, never false. Each other value is converted through
        // AmityMembershipType.enumOf using its apiKey. For example, a list holding MUTED and one
        // other value yields a one-element type list and true, while an empty list yields an empty
        // type list and null.
        return ChannelMembershipRepository().searchChannelMembershipPagingData(channelId, memberships.filterNot { it == AmityChannelMembership.MUTED }.map {
            AmityMembershipType.enumOf(it.apiKey)
        }, if(memberships.contains(AmityChannelMembership.MUTED)) true else null, roles, keyword)
            .map { pagingData ->
                pagingData.map(composeExecutor) { channelMembership ->
                    ChannelMemberComposerUseCase().execute(channelMembership)
                }
            }
    }

    private companion object {
        /**
         * This executor is shared by all instances, so composition across every search runs one
         * item at a time.
         */
        private val composeExecutor = Executors.newSingleThreadExecutor()
    }
}
