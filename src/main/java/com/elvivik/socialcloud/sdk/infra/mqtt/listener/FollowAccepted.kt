/*
 * Ties the follow.accepted event name to the shared follow persistence.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

class FollowAccepted : FollowEventListener() {

    override fun getEventName() = "follow.accepted"
}
