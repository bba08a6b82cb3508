/*
 * Builds the public channel member model from a stored membership entity. It copies the user and
 * channel ids, the mute and ban flags, roles, permissions and timestamps.
 */
package com.elvivik.socialcloud.sdk.chat.data.channel.membership

import com.elvivik.socialcloud.sdk.chat.channel.AmityChannelMember
import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.syvavia.ekosdk.internal.entity.ChannelMembershipEntity

internal class ChannelMembershipModelMapper :
    ModelMapper<ChannelMembershipEntity, AmityChannelMember>() {

    override fun map(entity: ChannelMembershipEntity): AmityChannelMember {
        // The entity's membership, readToSegment and lastMentionedSegment fields are not carried
        // into the model.
        return entity.run {
            AmityChannelMember(
                userId = userId,
                channelId = channelId,
                isMuted = isMuted,
                isBanned = isBanned,
                roles = roles,
                permissions = permissions,
                createdAt = createdAt,
                updatedAt = updatedAt
            )
        }
    }
}
