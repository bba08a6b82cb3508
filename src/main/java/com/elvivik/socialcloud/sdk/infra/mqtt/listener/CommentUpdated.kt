/*
 * Ties the comment.updated event name to the shared comment handling.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

class CommentUpdated : CommentEventListener() {

    override fun getEventName() = "comment.updated"
}
