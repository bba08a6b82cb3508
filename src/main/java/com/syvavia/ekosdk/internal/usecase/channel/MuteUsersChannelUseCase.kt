/*
 * Mutes the listed users in one channel for a Joda-Time Duration, forwarding channel id, timeout
 * and user ids in that order to a new ChannelMembershipRepository.
 */
package com.syvavia.ekosdk.internal.usecase.channel

import com.elvivik.socialcloud.sdk.chat.data.channel.membership.ChannelMembershipRepository
import io.reactivex.rxjava3.core.Completable
import org.joda.time.Duration

internal class MuteUsersChannelUseCase {
    fun execute(channelId: String, timeout: Duration, userIds:List<String>): Completable {
        return ChannelMembershipRepository().muteChannelUsers(channelId, timeout, userIds)
    }
}
