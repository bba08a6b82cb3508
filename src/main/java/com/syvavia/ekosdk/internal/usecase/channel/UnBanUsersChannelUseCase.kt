/*
 * Lifts the ban on the listed users in one channel by forwarding the channel id and user ids to a
 * new ChannelMembershipRepository, completing without a result.
 */
package com.syvavia.ekosdk.internal.usecase.channel

import com.elvivik.socialcloud.sdk.chat.data.channel.membership.ChannelMembershipRepository
import io.reactivex.rxjava3.core.Completable

internal class UnBanUsersChannelUseCase {
    fun execute(channelId: String, userIds:List<String>): Completable {
        return ChannelMembershipRepository().unbanChannelUsers(channelId, userIds)
    }
}
