/*
 * Ties the user.deleted event name to the shared user handling.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

class UserDeleted : UserEventListener() {

    override fun getEventName() = "user.deleted"
}
