/*
 * Read-only result of AmityCommunityNotification.getSettings, holding the community-wide enabled
 * flag and the per-event settings.
 */
package com.elvivik.socialcloud.sdk.social.community

data class AmityCommunityNotificationSettings(private val isEnabled: Boolean, private val events: List<AmityCommunityNotificationEvent>) {

    fun isEnabled(): Boolean = isEnabled

    fun getNotificationEvents(): List<AmityCommunityNotificationEvent> = events
}
