/*
 * Keys the global feed as non-deleted posts and filters with the matching SQL condition.
 */
package com.syvavia.ekosdk.internal.keycreator

class GlobalFeedKeyCreator : QueryStreamKeyCreator {

    override fun optionalFilterQuery(): String {
        return "post.isDeleted = 0"
    }

    override fun toMap(): Map<String, Any> {
        return mapOf(
            "isDeleted" to false
        )
    }
}
