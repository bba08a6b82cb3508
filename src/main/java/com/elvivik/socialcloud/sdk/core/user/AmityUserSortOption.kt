/*
 * Each constant pairs an API key with the column and SQL order used to sort users, and fromApiKey
 * maps a key string back to its constant.
 */
package com.elvivik.socialcloud.sdk.core.user

import com.elvivik.socialcloud.sdk.log.AmityLog
import com.elvivik.socialcloud.sdk.social.community.AmityQuerySortingOrder

enum class AmityUserSortOption constructor(
    val apiKey: String,
    val sortingColumn: String,
    val sortingOrder: String
) {

    /** Sorting user by display name (asc) */
    DISPLAYNAME("displayName", "user.displayName", AmityQuerySortingOrder.ASC.sqlOrder),

    /** Sorting user by creating time (asc) */
    FIRST_CREATED("firstCreated", "user.createdAt", AmityQuerySortingOrder.ASC.sqlOrder),

    /** Sorting user by creating time (desc) */
    LAST_CREATED("lastCreated", "user.createdAt", AmityQuerySortingOrder.DESC.sqlOrder);

    companion object {
        /**
         * Keys are compared with Objects.equal, so a null key matches no constant. An unknown or
         * null key is logged as an error and falls back to DISPLAYNAME; for example,
         * "firstCreated" gives FIRST_CREATED, but "oldest" gives DISPLAYNAME.
         */
        fun fromApiKey(apiKey: String?): AmityUserSortOption {
            AmityUserSortOption.values().forEach {
                if (com.google.common.base.Objects.equal(
                        apiKey,
                        it.apiKey
                    )
                ) return it
            }
            AmityLog.e(Exception(), "unknown api key : %s of user sort option", apiKey)
            return DISPLAYNAME
        }
    }
}
