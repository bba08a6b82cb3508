package com.elvivik.socialcloud.sdk.core.user

/**
 * [AmityUserNotificationModule] names.
 */
enum class AmityUserNotificationModuleName(val value: String) {
    /**
     * Amity's push notifications for Chat module.
     */
    CHAT("chat"),

    /**
     * Amity's push notifications for Social module.
     */
    SOCIAL("social"),

    /**
     * Amity's push notifications for Video Streaming module.
     */
    VIDEO_STREAMING("video-streaming"),

    /**
     * Fallback for names that no other entry matches, including null.
     */
    UNKNOWN_MODULE("unknown");

    companion object {
        /**
         * Matches on the wire value, not the enum name, e.g. "video-streaming" gives
         * VIDEO_STREAMING while "VIDEO_STREAMING" gives UNKNOWN_MODULE.
         */
        fun enumOf(value: String?): AmityUserNotificationModuleName = values().find { it.value == value } ?: UNKNOWN_MODULE
    }
}
