/*
 * Read-only holder for a user's overall notification flag and per-module settings.
 */
package com.elvivik.socialcloud.sdk.core.user

data class AmityUserNotificationSettings(
    private val isEnabled: Boolean,
    private val modules: List<AmityUserNotificationModule>
) {

    fun isEnabled(): Boolean = isEnabled

    fun getModules(): List<AmityUserNotificationModule>? = modules
}
