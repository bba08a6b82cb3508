/*
 * Ties the comment.flagged event name to the shared comment handling.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

class CommentFlagged : CommentEventListener() {

    override fun getEventName() = "comment.flagged"
}
