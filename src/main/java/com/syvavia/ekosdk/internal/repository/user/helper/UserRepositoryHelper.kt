/*
 * Converts user and follow-status entities into public models, and builds follow info from a
 * relationship plus follow counts. Each call creates new mapper or use-case instances, so the
 * helper holds no state between calls.
 */
package com.syvavia.ekosdk.internal.repository.user.helper

import androidx.annotation.WorkerThread
import com.elvivik.socialcloud.sdk.core.data.user.UserModelMapper
import com.elvivik.socialcloud.sdk.core.domain.user.UserComposerUseCase
import com.elvivik.socialcloud.sdk.core.user.AmityFollowRelationship
import com.elvivik.socialcloud.sdk.core.user.AmityUser
import com.elvivik.socialcloud.sdk.core.user.AmityUserFollowInfo
import com.syvavia.ekosdk.UserEntity
import com.syvavia.ekosdk.internal.data.model.EkoFollowCountEntity
import com.syvavia.ekosdk.internal.data.model.EkoUserFollowStatusEntity
import com.syvavia.ekosdk.internal.mapper.EkoUserFollowStatusMapper

class UserRepositoryHelper {

    @Deprecated("To move mapping to where it belongs")
    @WorkerThread
    fun attachDataAndMapToExternal(entity: UserEntity): AmityUser {
        return UserComposerUseCase().execute(UserModelMapper().map(entity))
    }

    @WorkerThread
    private fun mapToExternalModel(entity: EkoUserFollowStatusEntity): AmityFollowRelationship {
        return EkoUserFollowStatusMapper().map(entity)
    }

    /**
     * Public entry for follow-status entities that only forwards to the private mapper; the two
     * attachDataAndMapToExternal overloads differ by parameter type alone.
     */
    fun attachDataAndMapToExternal(entity: EkoUserFollowStatusEntity): AmityFollowRelationship {
        return mapToExternalModel(entity)
    }

    fun attachUserFollowInfoDataAndMapToExternal(
        followRelationship: AmityFollowRelationship,
        followCountEntity: EkoFollowCountEntity
    ): AmityUserFollowInfo {
        // Null counts become 0. For example, followingCount 5 with followerCount null gives
        // following 5 and follower 0. The status comes only from the relationship.
        return AmityUserFollowInfo(
            followRelationship.status,
            followCountEntity.followingCount ?: 0,
            followCountEntity.followerCount ?: 0
        )
    }
}
