/*
 * Converts one stored reaction entity into the public AmityReaction in two steps: it maps the
 * entity to a reaction model, then passes that model through ReactionComposerUseCase.
 */
package com.elvivik.socialcloud.sdk.core.data.reaction

import androidx.arch.core.util.Function
import com.elvivik.socialcloud.sdk.core.domain.reaction.ReactionComposerUseCase
import com.elvivik.socialcloud.sdk.core.reaction.AmityReaction
import com.syvavia.ekosdk.internal.data.model.EkoReactionEntity

@Deprecated("To be removed along with PagedList")
class ReactionComposerFunction : Function<EkoReactionEntity, AmityReaction> {
    override fun apply(input: EkoReactionEntity): AmityReaction {
        // A new mapper and a new use case instance are created on every call.
        val reactionModel = ReactionModelMapper().map(input)
        return ReactionComposerUseCase().execute(reactionModel)
    }
}
