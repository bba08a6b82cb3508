/*
 * Converts stored reaction entities into the public reaction model, copying each field across and
 * mapping the entity's user id to the creator field.
 */
package com.elvivik.socialcloud.sdk.core.data.reaction

import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.core.reaction.AmityReaction
import com.syvavia.ekosdk.internal.data.model.EkoReactionEntity

internal class ReactionModelMapper : ModelMapper<EkoReactionEntity, AmityReaction>() {

    override fun map(entity: EkoReactionEntity): AmityReaction {
        // A missing display name becomes an empty string, so the result never holds null there.
        return AmityReaction(
            reactionId = entity.reactionId,
            referenceType = entity.referenceType,
            referenceId = entity.referenceId,
            reactionName = entity.reactionName,
            createdBy = entity.userId,
            createdByDisplayName = entity.userDisplayName ?: "",
            createdAt = entity.createdAt
        )
    }

}
