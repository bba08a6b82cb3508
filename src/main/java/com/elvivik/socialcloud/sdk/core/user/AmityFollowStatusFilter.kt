/*
 * Maps each follow-status filter to its API key and to the AmityFollowStatus keys it matches; ALL
 * covers accepted and pending but not NONE.
 */
package com.elvivik.socialcloud.sdk.core.user

enum class AmityFollowStatusFilter(val apiKey: String, val statuses: List<String>) {
    ALL("all", listOf(AmityFollowStatus.ACCEPTED.apiKey, AmityFollowStatus.PENDING.apiKey)),
    ACCEPTED("accepted", listOf(AmityFollowStatus.ACCEPTED.apiKey)),
    PENDING("pending", listOf(AmityFollowStatus.PENDING.apiKey));

    companion object {
        /**
         * Null or unmatched values fall back to ALL, so enumOf(null) returns ALL.
         */
        fun enumOf(value: String?): AmityFollowStatusFilter =
                values().find { it.apiKey == value } ?: ALL
    }

}
