/*
 * Mutes a whole channel for the given Joda-Time Duration by passing both values unchanged to a new
 * ChannelMembershipRepository, signalling only completion.
 */
package com.syvavia.ekosdk.internal.usecase.channel

import com.elvivik.socialcloud.sdk.chat.data.channel.membership.ChannelMembershipRepository
import io.reactivex.rxjava3.core.Completable
import org.joda.time.Duration

internal class MuteChannelUseCase {
    fun execute(channelId: String, timeout: Duration): Completable {
        return ChannelMembershipRepository().muteChannel(channelId, timeout)
    }
}
