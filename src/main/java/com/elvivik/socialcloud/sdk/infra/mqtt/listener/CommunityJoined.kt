/*
 * Ties the community.joined event name to the shared community handling.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

class CommunityJoined : CommunityEventListener() {

    override fun getEventName() = "community.joined"
}
