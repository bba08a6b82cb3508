/*
 * Exposes the current user's follow counts as a live object. The LiveObjectUseCase base is given a
 * FollowRepository that supplies EkoFollowCountEntity data, and it uses FOLLOW_COUNT as the
 * tombstone type for this model.
 */
package com.syvavia.ekosdk.internal.usecase.user

import com.elvivik.socialcloud.sdk.core.data.follow.FollowRepository
import com.elvivik.socialcloud.sdk.core.user.AmityMyFollowInfo
import com.syvavia.ekosdk.AmityObjectRepository
import com.syvavia.ekosdk.internal.TombstoneModelType
import com.syvavia.ekosdk.internal.data.model.EkoFollowCountEntity
import com.syvavia.ekosdk.internal.usecase.LiveObjectUseCase

internal class MyFollowLiveObjectUseCase : LiveObjectUseCase<EkoFollowCountEntity, AmityMyFollowInfo>() {

    override fun createRepository(): AmityObjectRepository<EkoFollowCountEntity, AmityMyFollowInfo> {
        return FollowRepository()
    }

    override fun composeModel(model: AmityMyFollowInfo): AmityMyFollowInfo? {
        return null
    }

    /**
     * Tells the base class which tombstone kind applies to follow-count records.
     */
    override fun tombstoneModelType(): TombstoneModelType {
        return TombstoneModelType.FOLLOW_COUNT
    }

}
