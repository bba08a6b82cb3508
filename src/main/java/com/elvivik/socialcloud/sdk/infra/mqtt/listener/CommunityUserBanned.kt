/*
 * Ties the community.userBanned event name to the shared community handling.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

class CommunityUserBanned : CommunityEventListener() {

    override fun getEventName() = "community.userBanned"
}
