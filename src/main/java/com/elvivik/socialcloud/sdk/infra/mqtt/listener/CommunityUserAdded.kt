/*
 * Ties the community.userAdded event name to the shared community handling.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

class CommunityUserAdded : CommunityEventListener() {

    override fun getEventName() = "community.userAdded"
}
