/*
 * Adapts EkoUserFollowStatusMapper to the ModelMapper base, so that a stored follow-status entity
 * becomes an AmityFollowRelationship. A new mapper instance is created for each map call.
 */
package com.elvivik.socialcloud.sdk.social.data.follow

import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.core.user.AmityFollowRelationship
import com.syvavia.ekosdk.internal.data.model.EkoUserFollowStatusEntity
import com.syvavia.ekosdk.internal.mapper.EkoUserFollowStatusMapper

class FollowRelationshipModelMapper :
    ModelMapper<EkoUserFollowStatusEntity, AmityFollowRelationship>() {
    override fun map(entity: EkoUserFollowStatusEntity): AmityFollowRelationship {
        return EkoUserFollowStatusMapper().map(entity)
    }
}
