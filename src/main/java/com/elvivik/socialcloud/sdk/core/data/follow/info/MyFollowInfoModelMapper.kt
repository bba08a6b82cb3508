/*
 * Builds the current user's follow summary from a stored count entity, passing the follower,
 * following and pending counts in that order and turning any missing count into 0.
 */
package com.elvivik.socialcloud.sdk.core.data.follow.info

import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.core.user.AmityMyFollowInfo
import com.syvavia.ekosdk.internal.data.model.EkoFollowCountEntity

internal class MyFollowInfoModelMapper :
    ModelMapper<EkoFollowCountEntity, AmityMyFollowInfo>() {
    override fun map(entity: EkoFollowCountEntity): AmityMyFollowInfo {
        return AmityMyFollowInfo(
            entity.followerCount ?: 0,
            entity.followingCount ?: 0,
            entity.pendingCount ?: 0,
        )
    }
}
