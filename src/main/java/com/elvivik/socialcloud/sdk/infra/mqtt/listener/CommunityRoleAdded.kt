/*
 * Ties the community.roleAdded event name to the shared community handling.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

class CommunityRoleAdded : CommunityEventListener() {

    override fun getEventName() = "community.roleAdded"
}
