/*
 * Ties the user.flagCleared event name to the shared user handling.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

class UserFlagCleared : UserEventListener() {

    override fun getEventName() = "user.flagCleared"
}
