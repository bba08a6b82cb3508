/*
 * Wraps a single flag. As a data class, two settings are equal exactly when their flags match.
 */
package com.elvivik.socialcloud.sdk.social.channel

/**
 * Push notification setting of one channel: only whether it is enabled.
 */
data class AmityChannelNotificationSettings(private val isEnabled: Boolean) {

    fun isEnabled(): Boolean = isEnabled
}
