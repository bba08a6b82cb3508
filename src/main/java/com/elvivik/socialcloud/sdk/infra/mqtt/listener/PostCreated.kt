/*
 * Ties post.created to the shared post handling, with the filter overridden to accept every event.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.syvavia.ekosdk.internal.api.dto.EkoPostQueryDto

class PostCreated : PostEventListener() {

    override fun getEventName() = "post.created"

    /**
     * A new post is not cached yet, so it is always stored.
     */
    override fun shouldProcessEvent(dto: EkoPostQueryDto): Boolean = true
}
