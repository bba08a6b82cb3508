/*
 * Listens for the server's follow.requestCanceled event and hands it to the shared follow
 * persistence.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

class FollowCanceled : FollowEventListener() {

    override fun getEventName() = "follow.requestCanceled"
}
