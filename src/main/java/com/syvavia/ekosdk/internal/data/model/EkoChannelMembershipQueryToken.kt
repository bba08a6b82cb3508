/*
 * Room row for one page of a channel membership query. Its key combines channel id, roles, filter,
 * sort order and the pageNumber inherited from EkoQueryToken.
 */
package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity
import com.elvivik.socialcloud.sdk.chat.channel.AmityChannelMembershipFilter
import com.elvivik.socialcloud.sdk.core.permission.AmityRoles

@Entity(
        tableName = "channel_membership_query_token",
        primaryKeys = ["channelId", "roles", "filter", "sortBy", "pageNumber"]
)
class EkoChannelMembershipQueryToken : EkoQueryToken() {
    /**
     * Every lateinit field must be set before the row is saved, because reading one that is unset
     * throws.
     */
    lateinit var channelId: String
    lateinit var roles: AmityRoles
    lateinit var filter: AmityChannelMembershipFilter
    lateinit var sortBy: String
}
