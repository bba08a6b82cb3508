package com.elvivik.socialcloud.sdk.chat.channel

/**
 * Filter of a channel member query, stored with the query token by its [apiKey].
 */
enum class AmityChannelMembershipFilter(val apiKey: String) {
    ALL("all"),
    MEMBER("member"),
    BANNED("banned"),
    MUTED("muted");

    companion object {
        /**
         * An unknown or null key falls back to ALL.
         */
        fun enumOf(apiKey: String?): AmityChannelMembershipFilter {
            return values().find { it.apiKey == apiKey } ?: ALL
        }
    }
}
