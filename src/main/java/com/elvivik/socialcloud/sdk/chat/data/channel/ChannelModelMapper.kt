/*
 * Converts a stored channel entity into the public AmityChannel model. Most fields are copied one
 * to one. The channel type is looked up through AmityChannel.Type.enumOf, and the created and
 * updated times come from the entity's getter methods rather than its fields.
 */
package com.elvivik.socialcloud.sdk.chat.data.channel

import com.elvivik.socialcloud.sdk.chat.channel.AmityChannel
import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.syvavia.ekosdk.internal.EkoChannelEntity

class ChannelModelMapper : ModelMapper<EkoChannelEntity, AmityChannel>() {
    override fun map(
        entity: EkoChannelEntity
    ): AmityChannel {
        return AmityChannel(
            channelId = entity.channelId,
            displayName = entity.displayName,
            metadata = entity.metadata,
            messageCount = entity.messageCount,
            memberCount = entity.memberCount,
            moderatorMemberCount = entity.moderatorMemberCount,
            type = AmityChannel.Type.enumOf(entity.channelType),
            avatarFileId = entity.avatarFileId,
            isRateLimited = entity.isRateLimited,
            isMuted = entity.isMuted,
            isDeleted = entity.isDeleted,
            createdAt = entity.getCreatedAt(),
            updatedAt = entity.getUpdatedAt(),
            tags = entity.tags,
            lastActivity = entity.lastActivity
        )
    }
}
