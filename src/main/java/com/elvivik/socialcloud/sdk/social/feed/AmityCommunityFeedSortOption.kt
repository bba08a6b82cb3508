/*
 * Lists the sort orders a community feed query can request, each tied to its server key.
 */
package com.elvivik.socialcloud.sdk.social.feed

/**
 * Sort order of a community feed; apiKey is sent to the server and is part of the query key.
 */
enum class AmityCommunityFeedSortOption(val apiKey: String) {
    FIRST_CREATED("firstCreated"),
    LAST_CREATED("lastCreated")
}
