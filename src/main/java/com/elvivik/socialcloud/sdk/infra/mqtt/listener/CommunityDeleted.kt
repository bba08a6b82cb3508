/*
 * Ties the community.deleted event name to the shared community handling.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

class CommunityDeleted : CommunityEventListener() {

    override fun getEventName() = "community.deleted"
}
