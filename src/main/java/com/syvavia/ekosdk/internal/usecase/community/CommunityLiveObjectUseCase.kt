/*
 * Plugs community handling into the generic LiveObjectUseCase by supplying three hooks: the
 * repository that holds CommunityEntity rows, the composer applied to each AmityCommunity, and the
 * tombstone type for communities.
 */
package com.syvavia.ekosdk.internal.usecase.community

import com.elvivik.socialcloud.sdk.social.community.AmityCommunity
import com.elvivik.socialcloud.sdk.social.data.community.CommunityRepository
import com.elvivik.socialcloud.sdk.social.domain.community.CommunityComposerUseCase
import com.syvavia.ekosdk.AmityObjectRepository
import com.syvavia.ekosdk.internal.TombstoneModelType
import com.syvavia.ekosdk.internal.entity.CommunityEntity
import com.syvavia.ekosdk.internal.usecase.LiveObjectUseCase

internal class CommunityLiveObjectUseCase
    : LiveObjectUseCase<CommunityEntity, AmityCommunity>() {

    // A new CommunityRepository is returned on every call; this class keeps no instance of its
    // own.
    override fun createRepository(): AmityObjectRepository<CommunityEntity, AmityCommunity> {
        return CommunityRepository()
    }

    // Fills in the community's related data through CommunityComposerUseCase before the model is
    // handed out.
    override fun composeModel(model: AmityCommunity): AmityCommunity {
        return CommunityComposerUseCase().execute(model)
    }

    // Marks the tombstones this use case deals with as community ones.
    override fun tombstoneModelType(): TombstoneModelType {
        return TombstoneModelType.COMMUNITY
    }
}
