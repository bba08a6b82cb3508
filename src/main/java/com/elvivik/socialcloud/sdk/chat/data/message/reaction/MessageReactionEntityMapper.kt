/*
 * Builds the reaction rows to store from message DTOs received from the network. For each message,
 * every entry in its own reaction list becomes one entity through
 * ReactionRepository.createMyReaction, keyed by the MESSAGE reference type and that message's id.
 */
package com.elvivik.socialcloud.sdk.chat.data.message.reaction

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.elvivik.socialcloud.sdk.core.data.reaction.ReactionRepository
import com.elvivik.socialcloud.sdk.core.reaction.ReactionReferenceType
import com.syvavia.ekosdk.internal.api.dto.EkoMessageDto
import com.syvavia.ekosdk.internal.data.model.EkoReactionEntity

/**
 * Turns the active user's reactions of each message into reaction rows.
 */
class MessageReactionEntityMapper : EntityMapper<EkoMessageDto, EkoReactionEntity>() {
    /**
     * Example: message A with reactions [like] and message B with [love, wow] give three entities
     * in the order A-like, B-love, B-wow.
     */
    override fun map(list: List<EkoMessageDto>): List<EkoReactionEntity> {
        // Flattened across all messages, one entity per reaction in input order; a message with
        // no reactions of the user adds nothing.
        return list.flatMap { message ->
            message.myReactions.orEmpty().map { reaction ->
                ReactionRepository().createMyReaction(
                    ReactionReferenceType.MESSAGE,
                    message.messageId,
                    reaction!!
                )
            }
        }
    }
}
