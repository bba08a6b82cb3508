package com.elvivik.socialcloud.sdk.chat.data.channel

import com.elvivik.socialcloud.sdk.chat.channel.AmityChannel
import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.syvavia.ekosdk.internal.EkoChannelEntity

/**
 * Translates the stored channel entity into the public AmityChannel model, field by field.
 */
class ChannelModelMapper : ModelMapper<EkoChannelEntity, AmityChannel>() {
    override fun map(
        entity: EkoChannelEntity
    ): AmityChannel {
        return AmityChannel(
            channelId = entity.getChannelId(),
            displayName = entity.getDisplayName(),
            metadata = entity.getMetadata(),
            messageCount = entity.getMessageCount(),
            memberCount = entity.getMemberCount(),
            moderatorMemberCount = entity.moderatorMemberCount,
            type = AmityChannel.Type.enumOf(entity.getChannelType()),
            avatarFileId = entity.getAvatarFileId(),
            isRateLimited = entity.isRateLimited(),
            isMuted = entity.isMuted(),
            isDeleted = entity.isDeleted(),
            createdAt = entity.getCreatedAt(),
            updatedAt = entity.getUpdatedAt(),
            tags = entity.getTags(),
            lastActivity = entity.lastActivity
        )
    }
}
