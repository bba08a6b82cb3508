/*
 * Returns the reaction names that ReactionRepository.getMyReactions reports for one reference type
 * and id, synchronously, with a new repository built per call.
 */
package com.elvivik.socialcloud.sdk.core.domain.reaction

import com.elvivik.socialcloud.sdk.core.data.reaction.ReactionRepository
import com.elvivik.socialcloud.sdk.core.reaction.ReactionReferenceType

internal class MyReactionsGetUseCase {
    fun execute(referenceType: ReactionReferenceType, referenceId: String): List<String> {
        val repository = ReactionRepository()
        return repository.getMyReactions(referenceType, referenceId)
    }
}
