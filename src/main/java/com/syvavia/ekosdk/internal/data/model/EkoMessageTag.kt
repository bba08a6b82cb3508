/*
 * Room entity with a composite key of message id and tag name, so one message cannot hold the same
 * tag in two rows. create() fills both key columns.
 */
package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity

/**
 * One tag of one message per row, so queries can filter by tag name.
 */
@Entity(
    tableName = "message_tag",
    primaryKeys = ["messageId", "tagName"]
)
class EkoMessageTag {
    var messageId: String = ""
    var tagName: String = ""

    companion object {
        @JvmStatic
        fun create(messageId: String, tagName: String): EkoMessageTag {
            return EkoMessageTag().apply {
                this.messageId = messageId
                this.tagName = tagName
            }
        }
    }
}
