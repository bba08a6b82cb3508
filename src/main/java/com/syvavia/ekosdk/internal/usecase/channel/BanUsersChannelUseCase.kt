/*
 * Bans the listed users from a channel through a new membership repository; completion or error
 * comes straight from that Completable.
 */
package com.syvavia.ekosdk.internal.usecase.channel

import com.elvivik.socialcloud.sdk.chat.data.channel.membership.ChannelMembershipRepository
import io.reactivex.rxjava3.core.Completable

class BanUsersChannelUseCase {
    fun execute(channelId: String, userIds: List<String>): Completable {
        return ChannelMembershipRepository().banChannelUsers(channelId, userIds)
    }
}
