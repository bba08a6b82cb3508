/*
 * Ties the comment.unflagged event name to the shared comment handling.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

class CommentUnflagged : CommentEventListener() {

    override fun getEventName() = "comment.unflagged"
}
