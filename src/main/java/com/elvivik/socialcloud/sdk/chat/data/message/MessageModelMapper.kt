package com.elvivik.socialcloud.sdk.chat.data.message

import com.elvivik.socialcloud.sdk.chat.message.AmityMessage
import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.core.data.mention.LegacyMentioneeModelMapper
import com.syvavia.ekosdk.internal.EkoMessageEntity

/**
 * Translates the stored message entity into the public AmityMessage model, field by field. The
 * derived fields (user, reactions of the user, flag, files) are left for MessageComposerUseCase.
 */
class MessageModelMapper : ModelMapper<EkoMessageEntity, AmityMessage>() {
    override fun map(entity: EkoMessageEntity): AmityMessage {
        return AmityMessage(
            messageId = entity.messageId,
            channelId = entity.channelId,
            userId = entity.userId,
            parentId = entity.parentId,
            channelSegment = entity.getChannelSegment(),
            childrenNumber = entity.childrenNumber,
            editedAt = entity.editedAt,
            isDeleted = entity.isDeleted,
            readByCount = entity.readByCount,
            flagCount = entity.flagCount,
            tags = entity.tags,
            reactions = entity.reactions,
            reactionCount = entity.reactionCount,
            type = entity.dataType,
            // rawData carries the message id in its payload.
            data = entity.rawData,
            syncState = entity.syncState,
            createdAt = entity.createdAt,
            updatedAt = entity.updatedAt,
            metadata = entity.metadata,
            mentionees = LegacyMentioneeModelMapper().map(entity.mentionees),
            fileId = entity.fileId
        )
    }
}
