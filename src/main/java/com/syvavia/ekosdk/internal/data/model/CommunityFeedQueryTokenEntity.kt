/*
 * Room entity for community feed paging tokens, keyed by community, sort, feed type, deletion
 * flag, post types and the inherited pageNumber.
 */
package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity

/**
 * Each key combination holds one row, so each page of each filter set is stored apart.
 */
@Entity(tableName = "community_feed_query_token", primaryKeys = ["communityId", "sortBy", "isDeleted", "feedType", "postTypes", "pageNumber"])
class CommunityFeedQueryTokenEntity(var communityId: String = "",
                                    var sortBy: String = "",
                                    var feedType: String="",
                                    var isDeleted: String = "",
                                    var postTypes: String ="") : EkoQueryToken() {
}
