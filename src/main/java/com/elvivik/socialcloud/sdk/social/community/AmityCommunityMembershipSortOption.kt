/*
 * Lists the membership sort orders, each pairing an API key with a sort column and direction, and
 * maps a key back to its option.
 */
package com.elvivik.socialcloud.sdk.social.community

import com.elvivik.socialcloud.sdk.log.AmityLog
import com.google.common.base.Objects

enum class AmityCommunityMembershipSortOption(
        val apiKey: String,
        val sortingColumn: String,
        val sortingOrder: String
) {
    FIRST_CREATED("firstCreated", "community.createdAt", AmityQuerySortingOrder.ASC.sqlOrder),
    LAST_CREATED("lastCreated", "community.createdAt", AmityQuerySortingOrder.DESC.sqlOrder);

    companion object {
        /**
         * Keys are compared with Objects.equal, so a null key does not throw and simply matches
         * nothing. An unknown or null key, such as "newest", is logged and falls back to
         * LAST_CREATED.
         */
        fun fromApiKey(apiKey: String?): AmityCommunityMembershipSortOption {
            values().forEach {
                if (Objects.equal(apiKey, it.apiKey)) {
                    return it
                }
            }
            AmityLog.e(Exception(), "unknown api key : %s of user sort option", apiKey)
            return LAST_CREATED
        }
    }
}
