/*
 * Listens for the server's follow.requestDeclined event and hands it to the shared follow
 * persistence.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

class FollowDeclined : FollowEventListener() {

    override fun getEventName() = "follow.requestDeclined"
}
