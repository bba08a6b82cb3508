/*
 * Ties the post.declined event name to the shared post handling.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

class PostDeclined : PostEventListener() {

    override fun getEventName() = "post.declined"
}
