/*
 * Listens for the server's follow.followerDeleted event and hands it to the shared follow
 * persistence.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

class FollowDeleted : FollowEventListener() {

    override fun getEventName() = "follow.followerDeleted"
}
