/*
 * Room entity for the community_permission table, built through create with all three key values.
 */
package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity

/**
 * One permission of one community member per row, so queries can filter members by permission.
 */
@Entity(
    tableName = "community_permission",
    primaryKeys = ["communityId", "userId", "permission"]
)
/**
 * The three-column key lets a community member hold several permissions yet stores each permission
 * only once for that member. The empty defaults keep the key non-null until create fills it.
 */
class CommunityMembershipPermissionEntity {
    var communityId: String = ""
    var userId: String = ""
    var permission: String = ""

    companion object {
        @JvmStatic
        fun create(communityId: String, userId: String, permission: String): CommunityMembershipPermissionEntity {
            return CommunityMembershipPermissionEntity().apply {
                this.communityId = communityId
                this.userId = userId
                this.permission = permission
            }
        }
    }
}
