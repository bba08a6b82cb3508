package com.syvavia.ekosdk.internal.repository.user.helper

import androidx.arch.core.util.Function
import com.elvivik.socialcloud.sdk.core.user.AmityFollowRelationship
import com.syvavia.ekosdk.internal.data.model.EkoUserFollowStatusEntity

/**
 * Used to be able to compose the external model for followers and followings
 */
class MapToUserFollowStatusModelHelper :
    Function<EkoUserFollowStatusEntity, AmityFollowRelationship> {

    /**
     * A new UserRepositoryHelper is built per call, so this mapper holds no state and may be
     * shared across threads.
     */
    override fun apply(input: EkoUserFollowStatusEntity): AmityFollowRelationship {
        return UserRepositoryHelper().attachDataAndMapToExternal(input)
    }
}
