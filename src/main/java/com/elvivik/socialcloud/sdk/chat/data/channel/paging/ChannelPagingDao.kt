/*
 * Room DAO that exposes stored channels as a PagingSource for one channel query.
 * getChannelPagingSource builds a ChannelKeyCreator from the criteria and passes it to
 * generateQueryStreamSQL, and queryPagingData runs the resulting SQL.
 */
package com.elvivik.socialcloud.sdk.chat.data.channel.paging

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import co.amity.rxremotemediator.AmityPagingDao
import co.amity.rxremotemediator.AmityPagingId
import com.elvivik.socialcloud.sdk.chat.channel.AmityChannel
import com.elvivik.socialcloud.sdk.chat.channel.AmityChannelFilter
import com.elvivik.socialcloud.sdk.core.AmityTags
import com.syvavia.ekosdk.internal.EkoChannelEntity
import com.syvavia.ekosdk.internal.paging.DynamicQueryStreamPagingDao

@Dao
internal interface ChannelPagingDao :
    DynamicQueryStreamPagingDao<EkoChannelEntity> {

    /**
     * A raw query gives Room no table names, so observedEntities lists the channel and paging-id
     * entities. Without it, changes to either would not invalidate the PagingSource.
     */
    @RawQuery(observedEntities = [EkoChannelEntity::class, AmityPagingId::class])
    fun queryPagingData(sqlQuery: SimpleSQLiteQuery): PagingSource<Int, EkoChannelEntity>

    fun getChannelPagingSource(
        types: Set<AmityChannel.Type>,
        filter: AmityChannelFilter,
        includingTags: AmityTags,
        excludingTags: AmityTags,
        isDeleted : Boolean?
    ): PagingSource<Int, EkoChannelEntity> {
        // The "channel" table name matches the alias used in ChannelKeyCreator's SQL. The nonce
        // 117 is the same value the mediator passes to its base class. Rows come newest
        // lastActivity first.
        return queryPagingData(
            generateQueryStreamSQL(
                "channel",
                "channelId",
                dynamicQueryStreamKeyCreator = ChannelKeyCreator(types, filter, includingTags, excludingTags, isDeleted),
                nonce = 117,
                order = AmityPagingDao.Order.DESC,
                sortColumn = "lastActivity"
            )
        )
    }

}
