/*
 * Copies each field of a message DTO onto a new EkoMessageEntity, one entity per DTO. The list
 * overload keeps the input order.
 */
package com.elvivik.socialcloud.sdk.chat.data.message

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.syvavia.ekosdk.internal.EkoMessageEntity
import com.syvavia.ekosdk.internal.api.dto.EkoMessageDto
import com.syvavia.ekosdk.internal.data.model.AmityReactionMap

class MessageEntityMapper: EntityMapper<EkoMessageDto, EkoMessageEntity>() {
    override fun map(list: List<EkoMessageDto>): List<EkoMessageEntity> = list.map { map(it) }

    fun map(dto: EkoMessageDto): EkoMessageEntity {
        return EkoMessageEntity().apply {
            messageId = dto.messageId
            channelId = dto.channelId
            userId = dto.userId
            parentId = dto.parentId
            fileId = dto.fileId
            type = dto.type
            setChannelSegment(dto.channelSegment)
            childrenNumber = dto.childrenNumber
            this.data = dto.data
            isDeleted = dto.isDeleted
            readByCount = dto.readByCount
            flagCount = dto.flagCount
            tags = dto.tags
            reactionCount = dto.reactionCount
            // A missing reactions map becomes an empty AmityReactionMap, so the stored entity
            // never holds null reactions.
            reactions = dto.reactions ?: AmityReactionMap()
            createdAt = dto.createdAt
            updatedAt = dto.updatedAt
            editedAt = dto.editedAt
            metadata = dto.metadata
            // Mentionees are assigned only when the DTO has them. If they are null, the new entity
            // keeps its own default rather than being set to null.
            dto.mentionees?.let { mentionees = it }
        }
    }
}
