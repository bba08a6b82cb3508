/*
 * Room entity that adds only the isDeleted column to the inherited paging fields; it defaults to
 * false when not given.
 */
package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity

/**
 * The global feed has no filter but the deleted flag, so one row is kept per flag and page.
 */
@Entity(
    tableName = "global_feed_query_token",
    primaryKeys = ["isDeleted", "pageNumber"]
)
class GlobalFeedQueryTokenEntity(
    var isDeleted: Boolean = false
) : EkoQueryToken()
