/*
 * Returns ReactionRepository's stream of the latest reaction for one referenced item.
 * referenceType, referenceId and reactionName go to the repository unchanged, and reactionName may
 * be null.
 */
package com.syvavia.ekosdk.internal.usecase.reaction

import com.elvivik.socialcloud.sdk.core.data.reaction.ReactionRepository
import com.elvivik.socialcloud.sdk.core.reaction.AmityReaction
import com.elvivik.socialcloud.sdk.core.reaction.ReactionReferenceType
import io.reactivex.rxjava3.core.Flowable

class ReactionReactorUseCase {

    fun execute(
        referenceType: ReactionReferenceType,
        referenceId: String,
        reactionName: String?,
    ): Flowable<AmityReaction> {
        return ReactionRepository().getLatestReaction(referenceType, referenceId, reactionName)
    }
}
