/*
 * Handles a user being removed from a community, clearing the joined flag on the first community
 * when that user is the current one.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.elvivik.socialcloud.sdk.AmityCoreClient
import com.elvivik.socialcloud.sdk.core.user.AmityMembershipType
import com.syvavia.ekosdk.internal.api.dto.CommunityListDto

class CommunityUserRemoved : CommunityEventListener() {

    override fun getEventName() = "community.userRemoved"

    internal override fun processEvent(dto: CommunityListDto) {

        val myMembership = dto.communityUsers?.firstOrNull {
            it.userId == AmityCoreClient.getUserId()
        }

        val membership = myMembership?.communityMembership
        val isMySelfRemoved = myMembership != null && (membership == null || AmityMembershipType.NONE.apiKey == membership)

        // The flag is set on the DTO before persisting, so the cached community is written as not
        // joined.
        if (isMySelfRemoved) dto.communities?.first()?.isJoined = false

        super.processEvent(dto)
    }
}
