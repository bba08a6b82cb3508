/*
 * Ties post.approved to the shared post handling and overrides the filter so that every approval
 * event is processed.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.syvavia.ekosdk.internal.api.dto.EkoPostQueryDto

class PostApproved : PostEventListener() {

    override fun getEventName() = "post.approved"

    /**
     * A post waiting for review may not be cached, so the approved post is always stored.
     */
    override fun shouldProcessEvent(dto: EkoPostQueryDto): Boolean = true
}
