/*
 * Ties the user.flagged event name to the shared user handling.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

class UserFlagged : UserEventListener() {

    override fun getEventName() = "user.flagged"
}
