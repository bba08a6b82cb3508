/*
 * Room entity for the channel_tag table, built through create.
 */
package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity

/**
 * One tag of one channel per row, so queries can filter by tag name.
 */
@Entity(
    tableName = "channel_tag",
    primaryKeys = ["channelId", "tagName"]
)
/**
 * The two-column key means a channel can carry many tags but each tag name only once.
 */
class EkoChannelTag {
    var channelId: String = ""
    var tagName: String = ""

    companion object {
        @JvmStatic
        fun create(channelId: String, tagName: String): EkoChannelTag {
            return EkoChannelTag().apply {
                this.channelId = channelId
                this.tagName = tagName
            }
        }
    }
}
