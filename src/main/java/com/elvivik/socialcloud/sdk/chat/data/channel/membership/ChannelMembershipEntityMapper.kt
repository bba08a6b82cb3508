/*
 * Converts network membership DTOs into database entities, one entity per DTO and in the same
 * order. The list overload delegates to the single-item map.
 */
package com.elvivik.socialcloud.sdk.chat.data.channel.membership

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.syvavia.ekosdk.internal.api.dto.EkoChannelMembershipDto
import com.syvavia.ekosdk.internal.entity.ChannelMembershipEntity

internal class ChannelMembershipEntityMapper :
    EntityMapper<EkoChannelMembershipDto, ChannelMembershipEntity>() {

    override fun map(list: List<EkoChannelMembershipDto>): List<ChannelMembershipEntity> {
        return list.map { map(it) }
    }

    /**
     * Only channelId and userId go through create, and every other field is copied onto the new
     * entity afterwards.
     */
    fun map(dto: EkoChannelMembershipDto): ChannelMembershipEntity {
        return ChannelMembershipEntity.create(
            channelId = dto.channelId,
            userId = dto.userId
        ).apply {
            // A DTO with no membership value is stored as "none", so every entity built here
            // carries a membership string.
            membership = dto.membership ?: "none"
            isBanned = dto.isBanned
            isMuted = dto.isMuted
            readToSegment = dto.readToSegment
            lastMentionedSegment = dto.lastMentionedSegment
            createdAt = dto.createdAt
            updatedAt = dto.updatedAt
            roles = dto.roles
            permissions = dto.permissions
            createdAt = dto.createdAt
            updatedAt = dto.updatedAt
        }
    }
}
