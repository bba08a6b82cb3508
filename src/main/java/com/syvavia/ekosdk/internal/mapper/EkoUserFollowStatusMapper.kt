/*
 * Builds an AmityFollowRelationship from a stored follow-status row. Both the source and target
 * ids are resolved to composed AmityUser objects, and map is the only public entry.
 */
package com.syvavia.ekosdk.internal.mapper

import com.elvivik.socialcloud.sdk.core.data.user.UserRepository
import com.elvivik.socialcloud.sdk.core.domain.user.UserComposerUseCase
import com.elvivik.socialcloud.sdk.core.user.AmityFollowRelationship
import com.elvivik.socialcloud.sdk.core.user.AmityFollowStatus
import com.elvivik.socialcloud.sdk.core.user.AmityUser
import com.syvavia.ekosdk.internal.data.model.EkoUserFollowStatusEntity

class EkoUserFollowStatusMapper {

    private fun mapper(entity: EkoUserFollowStatusEntity) =
        AmityFollowRelationship(
            entity.id,
            entity.updatedAt,
            getUser(entity.sourceUserId),
            getUser(entity.targetUserId),
            AmityFollowStatus.enumOf(entity.status)
        )

    /**
     * An id missing from the repository yields null without running the composer, so either side
     * of the relationship can be null.
     */
    private fun getUser(userId: String): AmityUser? {
        val user: AmityUser? = UserRepository().getUser(userId)
        return user?.let { UserComposerUseCase().execute(it) }
    }

    fun map(entity: EkoUserFollowStatusEntity) = mapper(entity)
}
