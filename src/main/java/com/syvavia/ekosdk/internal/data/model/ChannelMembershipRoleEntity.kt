/*
 * Room entity for the channel_role table, built through create with all three key values.
 */
package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity

/**
 * One role of one channel member per row, so queries can filter members by role.
 */
@Entity(
    tableName = "channel_role",
    primaryKeys = ["channelId", "userId", "roleName"]
)
/**
 * Channel, user and role name together form the key, so one member may have several roles while
 * the same role appears once per member. The empty defaults keep the key non-null.
 */
class ChannelMembershipRoleEntity {
    var channelId: String = ""
    var userId: String = ""
    var roleName: String = ""

    companion object {
        @JvmStatic
        fun create(channelId: String, userId: String, roleName: String): ChannelMembershipRoleEntity {
            return ChannelMembershipRoleEntity().apply {
                this.channelId = channelId
                this.userId = userId
                this.roleName = roleName
            }
        }
    }
}
