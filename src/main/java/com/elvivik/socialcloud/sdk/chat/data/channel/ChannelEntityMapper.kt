/*
 * Copies each channel DTO field onto a fresh cache entity. Missing text and tags become empty
 * values, and a missing type or last activity leaves the entity default in place.
 */
package com.elvivik.socialcloud.sdk.chat.data.channel

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.elvivik.socialcloud.sdk.core.AmityTags
import com.syvavia.ekosdk.internal.EkoChannelEntity
import com.syvavia.ekosdk.internal.api.dto.EkoChannelDto

/**
 * Turns the channels of a server response into the rows of the channel table, one entity per DTO
 * in input order.
 */
class ChannelEntityMapper : EntityMapper<EkoChannelDto, EkoChannelEntity>() {

    override fun map(list: List<EkoChannelDto>): List<EkoChannelEntity> {
        return list.map { dto ->
            EkoChannelEntity().apply {
                channelId = dto.channelId
                // A value the server leaves out keeps the entity default.
                dto.channelType?.let { channelType = it }
                // A null display name is stored as an empty string, so readers of the row never
                // see null here.
                displayName = dto.displayName ?: ""
                avatarFileId = dto.avatarFileId
                metadata = dto.metadata
                // Missing tags become an empty AmityTags rather than null.
                tags = dto.tags ?: AmityTags()
                memberCount = dto.memberCount
                moderatorMemberCount = dto.moderatorMemberCount
                messageCount = dto.messageCount
                isRateLimited = dto.isRateLimited
                isMuted = dto.isMuted
                isDeleted = dto.deleted
                dto.lastActivity?.let { lastActivity = it }
                createdAt = dto.createdAt
                updatedAt = dto.updatedAt
            }
        }
    }
}
