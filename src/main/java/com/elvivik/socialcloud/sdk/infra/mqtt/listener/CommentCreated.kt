/*
 * Ties the comment.created event to the shared comment handling and overrides the filter so that
 * every such event is processed.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.syvavia.ekosdk.internal.api.dto.EkoCommentAndUserListDto

class CommentCreated : CommentEventListener() {

    override fun getEventName() = "comment.created"

    /**
     * A new comment is not cached yet, so it is always stored.
     */
    override fun shouldProcessEvent(dto: EkoCommentAndUserListDto): Boolean = true
}
