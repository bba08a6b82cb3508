/*
 * Ties the post.unflagged event name to the shared post handling.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

class PostUnflagged : PostEventListener() {

    override fun getEventName() = "post.unflagged"
}
