/*
 * Observes one user's membership in a channel as a Flowable from a new membership repository, so
 * updates keep arriving until it is disposed.
 */
package com.syvavia.ekosdk.internal.usecase.channel

import com.elvivik.socialcloud.sdk.chat.channel.AmityChannelMember
import com.elvivik.socialcloud.sdk.chat.data.channel.membership.ChannelMembershipRepository
import io.reactivex.rxjava3.core.Flowable

class GetChannelMemberUseCase {
    fun execute(channelId: String, userId: String): Flowable<AmityChannelMember> {
        return ChannelMembershipRepository().observeChannelMember(channelId, userId)
    }
}
