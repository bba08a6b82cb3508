/*
 * Payloads for saving notification settings at three scopes; each subclass defaults level to the
 * name of its own scope.
 */
package com.syvavia.ekosdk.internal.api.socket.request

sealed class NotificationSaveSettingsRequest {

    data class Community(
            val communityId: String,
            val isPushNotifiable: Boolean,
            val notifiableEvents: List<NotifiableEventsRequest>? = null,
            val level: String = "community")

    /**
     * Unlike Community, every Channel field has a default, and isPushNotifiable defaults to false.
     */
    data class Channel(
            val channelId: String? = null,
            val isPushNotifiable: Boolean? = false,
            val level: String = "channel")

    data class User(
            val isPushNotifiable: Boolean? = false,
            val notifiableEvents: List<NotifiableEventsRequest>? = null,
            val level: String = "user")
}
