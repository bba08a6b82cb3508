/*
 * Maps feed types to their API strings; enumOf returns null for unknown or differently cased
 * values.
 */
package com.syvavia.ekosdk

enum class AmityContentFeedType(val apiKey: String) {
    STORY("story"),
    CLIP("clip"),
    MESSAGE("message"),
    POST("post");

    companion object {
        val apiKey = "feedType"

        fun enumOf(value: String): AmityContentFeedType? = values().find { value == it.apiKey }
    }
}
