/*
 * Implements the androidx arch Function interface so a stored membership row can be turned into
 * the public channel member model. The row is first mapped field by field, then passed through the
 * member composer use case, whose result is returned.
 */
package com.elvivik.socialcloud.sdk.chat.data.channel.membership

import androidx.arch.core.util.Function
import com.elvivik.socialcloud.sdk.chat.channel.AmityChannelMember
import com.elvivik.socialcloud.sdk.chat.domain.channel.membership.ChannelMemberComposerUseCase
import com.syvavia.ekosdk.internal.entity.ChannelMembershipEntity

@Deprecated("To be removed along with PagedList")
internal class ChannelMembershipComposerFunction :
    Function<ChannelMembershipEntity, AmityChannelMember> {
    override fun apply(input: ChannelMembershipEntity): AmityChannelMember {
        val channelMember = ChannelMembershipModelMapper().map(input)
        return ChannelMemberComposerUseCase().execute(channelMember)
    }
}
