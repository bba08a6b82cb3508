/*
 * Binds a reference type and id once, then adds or removes named reactions on that one object
 * through use cases. Each call builds a new use case and converts its Completable with toV2. The
 * class keeps no other state.
 */
package com.elvivik.socialcloud.sdk.core.reaction

import com.syvavia.core.utils.toV2
import com.elvivik.socialcloud.sdk.core.domain.reaction.ReactionAddUseCase
import com.elvivik.socialcloud.sdk.core.domain.reaction.ReactionRemoveUseCase
import io.reactivex.Completable

/**
 * Adds or removes the current user's reactions on the object given at construction.
 */
class AmityReactor internal constructor(
    private val referenceType: ReactionReferenceType,
    private val referenceId: String
) {

    /**
     * Add a reaction to the object
     *
     * @param reactionName name of the reaction
     * @return Completable that adds the reaction once subscribed
     */
    fun addReaction(reactionName: String): Completable {
        // The type and id from construction are always passed first, so every reaction made
        // through this instance targets the same object.
        return ReactionAddUseCase().execute(referenceType, referenceId, reactionName).toV2()
    }

    /**
     * Remove a reaction from the object
     *
     * @param reactionName name of the reaction
     * @return Completable that removes the reaction once subscribed
     */
    fun removeReaction(reactionName: String): Completable {
        return ReactionRemoveUseCase().execute(referenceType, referenceId, reactionName).toV2()
    }
}
