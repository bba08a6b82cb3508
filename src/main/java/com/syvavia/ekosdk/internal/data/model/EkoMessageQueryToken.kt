/*
 * Room row for a message page token; each combination of channel, parent, tag filters, deleted
 * flag and parent-filter flag keeps its own row per inherited pageNumber.
 */
package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity
import com.elvivik.socialcloud.sdk.core.AmityTags

@Entity(
    tableName = "message_query_token",
    primaryKeys = ["channelId", "parentId", "includingTags", "excludingTags", "includingIsDeleted", "isFilterByParentId", "pageNumber"]
)
class EkoMessageQueryToken : EkoQueryToken() {
    /**
     * Being lateinit, reading any of these before assignment throws, so all four must be set
     * before insert.
     */
    lateinit var channelId: String
    lateinit var parentId: String
    lateinit var includingTags: AmityTags
    lateinit var excludingTags: AmityTags
    var includingIsDeleted: Boolean = false
    var isFilterByParentId = false
}
