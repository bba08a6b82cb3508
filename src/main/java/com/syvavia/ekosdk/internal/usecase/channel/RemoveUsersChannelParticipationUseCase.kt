/*
 * Removes the listed users from a channel's members through a new ChannelMembershipRepository.
 * Unlike the nearby use cases that return a Completable, it emits the resulting AmityChannel as a
 * Single.
 */
package com.syvavia.ekosdk.internal.usecase.channel

import com.elvivik.socialcloud.sdk.chat.channel.AmityChannel
import com.elvivik.socialcloud.sdk.chat.data.channel.membership.ChannelMembershipRepository
import io.reactivex.rxjava3.core.Single

internal class RemoveUsersChannelParticipationUseCase {
    fun execute(channelId: String, userIds: List<String>): Single<AmityChannel> {
        return ChannelMembershipRepository().removeChannelMembers(channelId, userIds)
    }
}
