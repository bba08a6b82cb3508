/*
 * Ties the community.userUnbanned event name to the shared community handling.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

class CommunityUserUnbanned : CommunityEventListener() {

    override fun getEventName() = "community.userUnbanned"
}
