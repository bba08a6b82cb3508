/*
 * Lists the sort orders a user feed query can request, each with its server key.
 */
package com.elvivik.socialcloud.sdk.social.feed

/**
 * Sort order of a user feed; apiKey is sent to the server and is part of the query key.
 */
enum class AmityUserFeedSortOption(val apiKey: String) {
    FIRST_CREATED("firstCreated"),
    LAST_CREATED("lastCreated")
}
