/*
 * Adds the listed users to a channel through a newly created membership repository and passes its
 * Single of the channel through without composing it.
 */
package com.syvavia.ekosdk.internal.usecase.channel

import com.elvivik.socialcloud.sdk.chat.channel.AmityChannel
import com.elvivik.socialcloud.sdk.chat.data.channel.membership.ChannelMembershipRepository
import io.reactivex.rxjava3.core.Single

class AddUsersChannelParticipationUseCase {

    fun execute(channelId: String, userIds: List<String>): Single<AmityChannel> {
        return ChannelMembershipRepository().addChannelMembers(channelId, userIds)
    }
}
