/*
 * Streams channel members as PagingData. The filter is split into its membership set and muted
 * flag for the repository, and each emitted member is then composed before subscribers see it.
 * Composing runs on a background executor rather than on the thread that emits the PagingData.
 */
package com.syvavia.ekosdk.internal.usecase.channel

import androidx.paging.PagingData
import androidx.paging.map
import com.elvivik.socialcloud.sdk.chat.channel.AmityChannelMember
import com.elvivik.socialcloud.sdk.chat.channel.AmityChannelMembershipFilter
import com.elvivik.socialcloud.sdk.chat.channel.AmityChannelMembershipSortOption
import com.elvivik.socialcloud.sdk.chat.data.channel.membership.ChannelMembershipRepository
import com.elvivik.socialcloud.sdk.chat.domain.channel.membership.ChannelMemberComposerUseCase
import com.elvivik.socialcloud.sdk.core.permission.AmityRoles
import io.reactivex.rxjava3.core.Flowable
import java.util.concurrent.Executors

class GetChannelMembershipPagingSourceUseCase {

    fun execute(
        channelId: String,
        filter: AmityChannelMembershipFilter,
        roles: AmityRoles,
        sortOption: AmityChannelMembershipSortOption
    ): Flowable<PagingData<AmityChannelMember>> {
        // Each call builds a new repository, but every call uses the same companion executor.
        return ChannelMembershipRepository()
            .getChannelMembershipPagingData(
                channelId = channelId,
                memberships = filter.getMemberships(),
                isMuted = filter.isMuted(),
                roles = roles,
                sortOption = sortOption
            ).map {
                // Every emitted page set shares one single-thread executor, and each member is
                // composed on it before reaching the UI.
                it.map(composeExecutor, { model ->
                    ChannelMemberComposerUseCase().execute(model)
                })
            }
    }

    private companion object {
        /**
         * Because this lives in the companion object, composes from all instances and all
         * subscriptions queue one at a time on one thread, in submission order.
         */
        private val composeExecutor = Executors.newSingleThreadExecutor()
    }
}
