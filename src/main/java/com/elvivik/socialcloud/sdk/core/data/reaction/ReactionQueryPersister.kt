/*
 * Writes a fetched page of reactions and its users to local storage as one Completable.
 */
package com.elvivik.socialcloud.sdk.core.data.reaction

import com.elvivik.socialcloud.sdk.common.LegacyQueryPersister
import com.elvivik.socialcloud.sdk.core.data.user.UserEntityMapper
import com.elvivik.socialcloud.sdk.core.data.user.UserLocalDataStore
import com.elvivik.socialcloud.sdk.core.reaction.ReactionReferenceType
import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.internal.api.dto.EkoReactionAndUserListDto

import io.reactivex.Completable

internal class ReactionQueryPersister(
    val referenceType: ReactionReferenceType,
    val referenceId: String
) : LegacyQueryPersister<EkoReactionAndUserListDto>() {

    override fun persist(dto: EkoReactionAndUserListDto): Completable {
        // Users are saved first, and the reaction save starts only after that save completes, so a
        // failed user save skips the reactions; toV2 adapts the chain to the RxJava 2 Completable
        // returned here.
        return UserLocalDataStore()
            .saveUsers(UserEntityMapper().map(dto.users))
            .andThen(
                ReactionLocalDataStore()
                    .saveReactions(ReactionEntityMapper().map(dto))
            )
            .toV2()
    }

}
