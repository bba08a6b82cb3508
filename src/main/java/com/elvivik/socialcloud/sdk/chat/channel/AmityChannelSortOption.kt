/*
 * Only one order exists, and query() always sends it.
 */
package com.elvivik.socialcloud.sdk.chat.channel

/**
 * Order of a channel list; [apiKey] is the server's sortBy value.
 */
enum class AmityChannelSortOption(val apiKey: String) {
    LAST_ACTIVITY("lastActivity")
}
