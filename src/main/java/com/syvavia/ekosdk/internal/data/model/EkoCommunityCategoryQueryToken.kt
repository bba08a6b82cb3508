/*
 * Room row for one page of a community category query, keyed by sort order, deleted flag and page
 * number.
 */
package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity

@Entity(
        tableName = COMMUNITY_CATEGORY_QUERY_TOKEN_TABLE_NAME,
        primaryKeys = ["sortBy", "isDeleted", "pageNumber"]
)
class EkoCommunityCategoryQueryToken : EkoQueryToken() {

    lateinit var sortBy: String
    var isDeleted = false

}
