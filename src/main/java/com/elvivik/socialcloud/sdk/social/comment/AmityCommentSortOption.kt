/*
 * Maps each comment sort option to the key it is known by, a column name and an SQL order, and
 * turns an incoming key back into an option.
 */
package com.elvivik.socialcloud.sdk.social.comment

import com.elvivik.socialcloud.sdk.log.AmityLog
import com.elvivik.socialcloud.sdk.social.community.AmityQuerySortingOrder
import com.google.common.base.Objects

enum class AmityCommentSortOption(
    val apiKey: String,
    val sortingColumn: String,
    val sortingOrder: String
) {
    FIRST_CREATED("firstCreated", "comment.createdAt", AmityQuerySortingOrder.ASC.sqlOrder),
    LAST_CREATED("lastCreated", "comment.createdAt", AmityQuerySortingOrder.DESC.sqlOrder);

    companion object {
        /**
         * Matching uses Guava equality that tolerates null, so a null or unmatched key such as
         * "oldest" logs an error and falls back to LAST_CREATED rather than throwing.
         */
        fun fromApiKey(apiKey: String?): AmityCommentSortOption {
            for (filter in AmityCommentSortOption.values()) {
                if (Objects.equal(apiKey, filter.apiKey)) {
                    return filter
                }
            }
            AmityLog.e(Exception(), "unknown api key : %s of user sort option", apiKey)
            return LAST_CREATED
        }
    }
}
