/*
 * Turns a stored membership entity into the public AmityCommunityMember and replaces nulls with
 * defaults. A missing channelId becomes an empty string, isBanned becomes false, and roles and
 * permissions become empty objects. Ids and timestamps are copied as they are.
 */
package com.elvivik.socialcloud.sdk.social.data.community.membership

import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.core.permission.AmityPermissions
import com.elvivik.socialcloud.sdk.core.permission.AmityRoles
import com.elvivik.socialcloud.sdk.social.community.AmityCommunityMember
import com.syvavia.ekosdk.internal.entity.CommunityMembershipEntity

class CommunityMembershipModelMapper : ModelMapper<CommunityMembershipEntity, AmityCommunityMember>() {

    override fun map(entity: CommunityMembershipEntity): AmityCommunityMember {
        return AmityCommunityMember(
            communityId = entity.communityId,
            userId = entity.userId,
            channelId = entity.channelId ?: "",
            isBanned = entity.isBanned ?: false,
            roles = entity.roles ?: AmityRoles(),
            permissions = entity.permissions ?: AmityPermissions(),
            createdAt = entity.createdAt,
            updatedAt = entity.updatedAt,
            user = null,
        )
    }
}
