/*
 * Ties the follow.created event name to the shared follow persistence.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

class FollowCreated : FollowEventListener() {

    override fun getEventName() = "follow.created"
}
