/*
 * Ends the mute on a whole channel by id through a new ChannelMembershipRepository. Unlike muting,
 * it takes no duration.
 */
package com.syvavia.ekosdk.internal.usecase.channel

import com.elvivik.socialcloud.sdk.chat.data.channel.membership.ChannelMembershipRepository
import io.reactivex.rxjava3.core.Completable

internal class UnMuteChannelUseCase {
    fun execute(channelId: String): Completable {
        return ChannelMembershipRepository().unmuteChannel(channelId)
    }
}
