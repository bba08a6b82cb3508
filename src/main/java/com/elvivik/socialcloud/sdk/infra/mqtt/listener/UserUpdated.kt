/*
 * Ties the user.updated event name to the shared user handling.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

class UserUpdated : UserEventListener() {

    override fun getEventName() = "user.updated"
}
