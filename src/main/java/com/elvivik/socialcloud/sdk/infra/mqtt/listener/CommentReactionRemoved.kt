/*
 * Handles comment reaction removals by tagging the reactor entry with "remove" before the shared
 * comment persistence runs.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.syvavia.ekosdk.internal.api.dto.EkoCommentAndUserListDto

class CommentReactionRemoved : CommentEventListener() {

    override fun getEventName() = "comment.removeReaction"

    internal override fun processEvent(dto: EkoCommentAndUserListDto) {
        dto.getReactor().eventName = "remove"
        super.processEvent(dto)
    }
}
