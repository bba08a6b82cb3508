/*
 * Ties the follow.requested event name to the shared follow persistence.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

class FollowRequested : FollowEventListener() {

    override fun getEventName() = "follow.requested"
}
