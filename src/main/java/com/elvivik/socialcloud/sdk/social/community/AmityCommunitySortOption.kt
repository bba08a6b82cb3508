/*
 * Maps each sort key used in community queries to a column and an SQL order, with fromApiKey
 * turning a key string back into an option.
 */
package com.elvivik.socialcloud.sdk.social.community

import com.elvivik.socialcloud.sdk.log.AmityLog
import com.google.common.base.Objects

enum class AmityCommunitySortOption(
        val apiKey: String,
        val sortingColumn: String,
        val sortingOrder: String
) {

    DISPLAY_NAME("displayName", "community.displayName", AmityQuerySortingOrder.ASC.sqlOrder),
    FIRST_CREATED("firstCreated", "community.createdAt", AmityQuerySortingOrder.ASC.sqlOrder),
    LAST_CREATED("lastCreated", "community.createdAt", AmityQuerySortingOrder.DESC.sqlOrder);

    companion object {
        /**
         * Matching is exact, case-sensitive and null-safe; a null or unmatched key such as
         * "FirstCreated" is logged with a stack trace and yields LAST_CREATED.
         */
        fun fromApiKey(apiKey: String?): AmityCommunitySortOption {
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
