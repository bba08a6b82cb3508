/*
 * Ties the comment.deleted event name to the shared comment handling.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

class CommentDeleted : CommentEventListener() {

    override fun getEventName() = "comment.deleted"
}
