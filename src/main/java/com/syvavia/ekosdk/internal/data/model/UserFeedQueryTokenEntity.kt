/*
 * Room row for a user-feed page token, keyed by user, sort, deleted flag, post types and page;
 * every filter, even isDeleted, is a String.
 */
package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity

@Entity(
    tableName = "user_feed_query_token",
    primaryKeys = ["userId", "sortBy", "isDeleted", "postTypes", "pageNumber"]
)
class UserFeedQueryTokenEntity(
    var userId: String = "",
    var sortBy: String = "",
    var isDeleted: String = "",
    var postTypes: String = ""
) : EkoQueryToken()
