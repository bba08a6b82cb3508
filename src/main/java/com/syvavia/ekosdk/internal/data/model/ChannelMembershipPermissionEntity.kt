/*
 * Room entity for the channel_permission table, with create as its one-call factory that fills all
 * three key columns.
 */
package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity

/**
 * One permission of one channel member per row, so queries can filter members by permission.
 */
@Entity(
    tableName = "channel_permission",
    primaryKeys = ["channelId", "userId", "permission"]
)
/**
 * The key spans all three columns, so a member can hold many permissions while each permission is
 * stored once for that member. The empty defaults keep the key columns non-null until create fills
 * them.
 */
class ChannelMembershipPermissionEntity {
    var channelId: String = ""
    var userId: String = ""
    var permission: String = ""

    companion object {
        @JvmStatic
        fun create(channelId: String, userId: String, permission: String): ChannelMembershipPermissionEntity {
            return ChannelMembershipPermissionEntity().apply {
                this.channelId = channelId
                this.userId = userId
                this.permission = permission
            }
        }
    }
}
