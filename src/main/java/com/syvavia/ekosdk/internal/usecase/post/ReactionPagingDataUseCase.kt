/*
 * Turns the repository's paged reaction stream into composed AmityReaction pages. Each PagingData
 * that ReactionRepository emits is mapped item by item through a new ReactionComposerUseCase, and
 * that mapping runs on one shared background thread.
 */
package com.syvavia.ekosdk.internal.usecase.post

import androidx.paging.PagingData
import androidx.paging.map
import com.elvivik.socialcloud.sdk.core.data.reaction.ReactionRepository
import com.elvivik.socialcloud.sdk.core.domain.reaction.ReactionComposerUseCase
import com.elvivik.socialcloud.sdk.core.reaction.AmityReaction
import com.elvivik.socialcloud.sdk.core.reaction.ReactionReferenceType
import io.reactivex.rxjava3.core.Flowable
import java.util.concurrent.Executors

class ReactionPagingDataUseCase {

    private companion object {
        /**
         * This single thread is shared by every instance of the class, so item composition for all
         * pages runs one item at a time, off the thread that collects the pages.
         */
        val mappingExecutor = Executors.newSingleThreadExecutor()
    }

    fun execute(
        referenceType: ReactionReferenceType,
        referenceId: String,
        reactionName: String?,
    ): Flowable<PagingData<AmityReaction>> {
        return ReactionRepository()
            .getReactionPagingData(referenceType, referenceId, reactionName)
            .map { pagingData ->
                pagingData.map(mappingExecutor) { reaction ->
                    ReactionComposerUseCase().execute(reaction)
                }
            }
    }

}
