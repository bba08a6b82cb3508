/*
 * Room row for a user-search page token, keyed by keyword, sort order and page.
 */
package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity

@Entity(
    tableName = "user_query_token",
    primaryKeys = ["keyword", "sortBy", "pageNumber"]
)
class UserQueryTokenEntity : EkoQueryToken() {
    lateinit var keyword: String
    lateinit var sortBy: String
}
