/*
 * Adds a named reaction to the item given by reference type and id by forwarding all three values
 * to a new ReactionRepository and returning its Completable.
 */
package com.elvivik.socialcloud.sdk.core.domain.reaction

import com.elvivik.socialcloud.sdk.core.data.reaction.ReactionRepository
import com.elvivik.socialcloud.sdk.core.reaction.ReactionReferenceType
import io.reactivex.rxjava3.core.Completable

internal class ReactionAddUseCase {
    fun execute(referenceType: ReactionReferenceType, referenceId: String, reactionName: String): Completable {
        val repository = ReactionRepository()
        return repository.addReaction(referenceType, referenceId, reactionName)
    }
}
