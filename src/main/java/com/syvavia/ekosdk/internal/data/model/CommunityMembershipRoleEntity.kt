/*
 * Room entity for the community_role table, built through create with all three key values.
 */
package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity

/**
 * One role of one community member per row, so queries can filter members by role.
 */
@Entity(
    tableName = "community_role",
    primaryKeys = ["communityId", "userId", "roleName"]
)
/**
 * Community, user and role name together form the key, so a member may carry several roles while
 * each role is stored once per member. The empty defaults keep the key non-null.
 */
class CommunityMembershipRoleEntity {
    var communityId: String = ""
    var userId: String = ""
    var roleName: String = ""

    companion object {
        @JvmStatic
        fun create(communityId: String, userId: String, roleName: String): CommunityMembershipRoleEntity {
            return CommunityMembershipRoleEntity().apply {
                this.communityId = communityId
                this.userId = userId
                this.roleName = roleName
            }
        }
    }
}
