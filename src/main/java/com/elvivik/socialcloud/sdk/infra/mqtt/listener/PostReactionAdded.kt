/*
 * Handles post.addReaction events, reusing the base class's local-cache check and persisting.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.syvavia.ekosdk.internal.api.dto.EkoPostQueryDto

class PostReactionAdded : PostEventListener() {

    override fun getEventName() = "post.addReaction"

    override fun processEvent(dto: EkoPostQueryDto) {
        // Set before calling super so the DTO handed to the persister already carries "add".
        dto.reactor.eventName = "add"

        super.processEvent(dto)
    }
}
