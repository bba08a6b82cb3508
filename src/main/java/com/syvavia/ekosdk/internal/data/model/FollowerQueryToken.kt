/*
 * Room row for a follower page token per user and status filter; pageNumber in the key is
 * inherited from EkoQueryToken.
 */
package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity
import com.elvivik.socialcloud.sdk.core.user.AmityFollowStatusFilter

@Entity(
    tableName = "follower_query_token",
    primaryKeys = ["userId", "filter", "pageNumber"]
)
class FollowerQueryToken : EkoQueryToken() {
    lateinit var userId: String
    var filter: AmityFollowStatusFilter = AmityFollowStatusFilter.ACCEPTED
}
