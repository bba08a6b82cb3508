/*
 * Ties the post.updated event name to the shared post handling.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

class PostUpdated : PostEventListener() {

    override fun getEventName() = "post.updated"
}
