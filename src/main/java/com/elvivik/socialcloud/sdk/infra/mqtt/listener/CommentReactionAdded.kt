/*
 * Handles comment reaction additions by tagging the reactor entry with "add" before the shared
 * comment persistence runs.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.syvavia.ekosdk.internal.api.dto.EkoCommentAndUserListDto

class CommentReactionAdded : CommentEventListener() {

    override fun getEventName() = "comment.addReaction"

    internal override fun processEvent(dto: EkoCommentAndUserListDto) {
        dto.getReactor().eventName = "add"
        super.processEvent(dto)
    }

}
