/*
 * Room row for one page of a channel query. Its key combines channel types, filter, included tags,
 * excluded tags and the pageNumber from EkoQueryToken, so the same filter on another page is
 * stored as a separate row.
 */
package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity
import com.elvivik.socialcloud.sdk.chat.channel.AmityChannel
import com.elvivik.socialcloud.sdk.chat.channel.AmityChannelFilter
import com.elvivik.socialcloud.sdk.core.AmityTags

@Entity(
        tableName = "channel_query_token",
        primaryKeys = ["types", "filter", "includingTags", "excludingTags", "pageNumber"]
)
class EkoChannelQueryToken : EkoQueryToken() {
    lateinit var types: List<AmityChannel.Type>
    lateinit var filter: AmityChannelFilter
    lateinit var includingTags: AmityTags
    lateinit var excludingTags: AmityTags
}
