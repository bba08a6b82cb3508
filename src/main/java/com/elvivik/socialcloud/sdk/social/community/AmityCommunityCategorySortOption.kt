/*
 * Each option carries the exact string sent as the sort key. For example, LAST_CREATED sends
 * lastCreated.
 */
package com.elvivik.socialcloud.sdk.social.community

/**
 * Categories sort by name, or by creation time oldest or newest first; apiKey is the value the
 * back end takes.
 */
enum class AmityCommunityCategorySortOption(val apiKey: String) {
    NAME("displayName"),
    FIRST_CREATED("firstCreated"),
    LAST_CREATED("lastCreated")
}
