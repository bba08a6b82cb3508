/*
 * Ties the community.updated event name to the shared community handling.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

class CommunityUpdated : CommunityEventListener() {

    override fun getEventName() = "community.updated"
}
