/*
 * Ties the community.roleRemoved event name to the shared community handling.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

class CommunityRoleRemoved : CommunityEventListener() {

    override fun getEventName() = "community.roleRemoved"
}
