/*
 * Ties the follow.unfollowed event name to the shared follow persistence.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

class FollowUnfollowed : FollowEventListener() {

    override fun getEventName() = "follow.unfollowed"
}
