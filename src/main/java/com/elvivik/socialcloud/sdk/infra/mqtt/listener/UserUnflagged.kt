/*
 * Ties the user.unflagged event name to the shared user handling.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

class UserUnflagged : UserEventListener() {

    override fun getEventName() = "user.unflagged"
}
