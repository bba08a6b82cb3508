/*
 * Fills in a reaction's userDisplayName by looking up the user with its userId, mutating the given
 * object and returning that same instance once the lookup has finished.
 */
package com.elvivik.socialcloud.sdk.core.domain.reaction

import com.elvivik.socialcloud.sdk.core.domain.ComposerUseCase
import com.elvivik.socialcloud.sdk.core.domain.user.UserGetUseCase
import com.elvivik.socialcloud.sdk.core.reaction.AmityReaction
import io.reactivex.rxjava3.core.Completable

internal class ReactionComposerUseCase : ComposerUseCase() {
    fun execute(reaction: AmityReaction): AmityReaction {
        // blockingAwait holds the calling thread until the lookup ends and rethrows any lookup
        // error there.
        addUserDisplayName(reaction)
            .blockingAwait()
        return reaction
    }

    /**
     * Add reaction's userDisplayName to reactions
     */
    private fun addUserDisplayName(reaction: AmityReaction): Completable {
        return Completable.fromAction {
            val useCase = UserGetUseCase()
            val user = useCase.execute(reaction.userId)
            // With no user found the existing name is kept; a user whose displayName is null
            // yields an empty string.
            if (user != null)
                reaction.userDisplayName = user.displayName ?: ""
        }
    }
}
