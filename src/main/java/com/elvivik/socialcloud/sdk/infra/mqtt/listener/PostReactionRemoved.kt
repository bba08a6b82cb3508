/*
 * Handles post.removeReaction events, reusing the base class's local-cache check and persisting.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.syvavia.ekosdk.internal.api.dto.EkoPostQueryDto

class PostReactionRemoved : PostEventListener() {

    override fun getEventName() = "post.removeReaction"

    override fun processEvent(dto: EkoPostQueryDto) {
        // Set before calling super so the DTO handed to the persister already carries "remove".
        dto.reactor.eventName = "remove"

        super.processEvent(dto)
    }
}
