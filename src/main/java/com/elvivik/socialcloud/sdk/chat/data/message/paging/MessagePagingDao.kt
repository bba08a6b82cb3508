/*
 * Opens a Room paging source over the stored messages that match one query, using the same filters
 * and nonce as the mediator. getMessagePagingSource builds the raw SQL through
 * generateQueryStreamSQL with a MessageKeyCreator, and queryPagingData runs it.
 */
package com.elvivik.socialcloud.sdk.chat.data.message.paging

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import co.amity.rxremotemediator.AmityPagingDao
import co.amity.rxremotemediator.AmityPagingId
import com.elvivik.socialcloud.sdk.core.AmityTags
import com.syvavia.ekosdk.internal.EkoMessageEntity
import com.syvavia.ekosdk.internal.paging.DynamicQueryStreamPagingDao

@Dao
interface MessagePagingDao : DynamicQueryStreamPagingDao<EkoMessageEntity> {
    /**
     * Listing both entity tables makes Room invalidate the paging source when either table
     * changes, not only when the message table does.
     */
    @RawQuery(observedEntities = [EkoMessageEntity::class, AmityPagingId::class])
    fun queryPagingData(sqlQuery: SimpleSQLiteQuery): PagingSource<Int, EkoMessageEntity>

    fun getMessagePagingSource(
        channelId: String,
        isFilterByParentId: Boolean,
        parentId: String?,
        includingTags: AmityTags,
        excludingTags: AmityTags,
        isDeleted: Boolean?,
        stackFromEnd: Boolean,
        type: String?
    ): PagingSource<Int, EkoMessageEntity> {
        // Rows always come back in ascending channelSegment order, whatever stackFromEnd says;
        // that flag travels only inside the key creator.
        val sql = generateQueryStreamSQL(
            tableName = "message",
            primaryKeyColumnName = "messageId",
            dynamicQueryStreamKeyCreator = MessageKeyCreator(
                channelId,
                isFilterByParentId,
                parentId,
                includingTags,
                excludingTags,
                isDeleted,
                stackFromEnd,
                type
            ),
            nonce = 118,
            order = AmityPagingDao.Order.ASC,
            sortColumn = "channelSegment",
        )
        return queryPagingData(sql)
    }
}
