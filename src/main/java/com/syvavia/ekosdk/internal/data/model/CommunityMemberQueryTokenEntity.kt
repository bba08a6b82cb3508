/*
 * Room entity for community member paging tokens, with one row per community, membership filter,
 * roles, sort option and the pageNumber inherited from EkoQueryToken.
 */
package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity

@Entity(tableName = "community_member_query_token", primaryKeys = ["communityId", "memberships", "roles", "sortOption", "pageNumber"])
class CommunityMemberQueryTokenEntity(var communityId: String = "",
                                      var memberships: String = "",
                                      var roles: String = "",
                                      var sortOption: String = "") : EkoQueryToken() {
}
