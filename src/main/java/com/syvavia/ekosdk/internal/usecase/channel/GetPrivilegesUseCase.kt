/*
 * Fetches a channel's membership privileges as a Single, handing the channel id straight to a new
 * ChannelMembershipRepository without any transformation.
 */
package com.syvavia.ekosdk.internal.usecase.channel

import com.elvivik.socialcloud.sdk.chat.channel.AmityChannelMembershipPrivileges
import com.elvivik.socialcloud.sdk.chat.data.channel.membership.ChannelMembershipRepository
import io.reactivex.rxjava3.core.Single

internal class GetPrivilegesUseCase {
    fun execute(channelId: String): Single<AmityChannelMembershipPrivileges> {
        return ChannelMembershipRepository().getPrivileges(channelId)
    }
}
