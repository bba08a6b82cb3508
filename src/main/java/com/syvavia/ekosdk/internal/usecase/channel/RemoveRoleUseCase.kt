/*
 * Takes a role away from the listed users of one channel through
 * ChannelMembershipRepository.unassignChannelRole, passing the channel id, role string and user
 * ids unchanged.
 */
package com.syvavia.ekosdk.internal.usecase.channel

import com.elvivik.socialcloud.sdk.chat.data.channel.membership.ChannelMembershipRepository
import io.reactivex.rxjava3.core.Completable

internal class RemoveRoleUseCase {
    fun execute(channelId: String, role: String, userIds:List<String>): Completable {
        return ChannelMembershipRepository().unassignChannelRole(channelId, role, userIds)
    }
}
