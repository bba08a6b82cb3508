/*
 * Handles the community left event, marking the first community as not joined when the current
 * user is the one who left.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.elvivik.socialcloud.sdk.AmityCoreClient
import com.elvivik.socialcloud.sdk.core.user.AmityMembershipType
import com.syvavia.ekosdk.internal.api.dto.CommunityListDto

class CommunityLeft : CommunityEventListener() {

    override fun getEventName() = "community.left"

    internal override fun processEvent(dto: CommunityListDto) {

        val myMembership = dto.communityUsers?.firstOrNull {
            it.userId == AmityCoreClient.getUserId()
        }

        val membership = myMembership?.communityMembership
        // True when the current user appears among the community users with no membership value or
        // the NONE key; if the user is absent from the list, nothing changes.
        val isMySelfRemoved = myMembership != null && (membership == null || AmityMembershipType.NONE.apiKey == membership)

        if (isMySelfRemoved) dto.communities?.first()?.isJoined = false

        super.processEvent(dto)
    }
}
