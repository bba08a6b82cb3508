/*
 * Names the feeds a community post can sit in and maps stored text back to them.
 */
package com.elvivik.socialcloud.sdk.social.feed

/**
 * Feed a community post is in; apiKey is the value stored in post.feedType and sent to the
 * server.
 */
enum class AmityFeedType(val apiKey: String) {
    PUBLISHED("published"),
    REVIEWING("reviewing"),
    DECLINED("declined"),
    NONE("none");

    /**
     * Any text outside the four keys, such as "Published" with a capital letter, reads as NONE
     * instead of throwing.
     */
    companion object {
        /**
         * Matching is exact; a null or unknown value gives NONE.
         */
        fun enumOf(value: String?): AmityFeedType = values().find { it.apiKey == value } ?: NONE
    }
}
