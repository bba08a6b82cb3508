/*
 * Ties the post.flagged event name to the shared post handling.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

class PostFlagged : PostEventListener() {

    override fun getEventName() = "post.flagged"
}
