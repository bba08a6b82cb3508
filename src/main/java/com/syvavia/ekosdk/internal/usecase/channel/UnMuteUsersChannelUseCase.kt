/*
 * Unmutes only the listed users in one channel, forwarding the channel id and user ids to a new
 * ChannelMembershipRepository and signalling only completion.
 */
package com.syvavia.ekosdk.internal.usecase.channel

import com.elvivik.socialcloud.sdk.chat.data.channel.membership.ChannelMembershipRepository
import io.reactivex.rxjava3.core.Completable

internal class UnMuteUsersChannelUseCase {
    fun execute(channelId: String,  userIds:List<String>): Completable {
        return ChannelMembershipRepository().unmuteChannelUsers(channelId, userIds)
    }
}
