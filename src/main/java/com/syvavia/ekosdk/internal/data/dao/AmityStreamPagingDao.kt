/*
 * Exposes streams whose status is in a given list as a Room PagingSource. queryStreamList builds
 * SQL with the inherited generateQueryStreamSQL and a StreamKeyCreator over the statuses, and
 * queryPagingData runs it while watching stream and paging-id tables.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import co.amity.rxremotemediator.AmityPagingDao
import co.amity.rxremotemediator.AmityPagingId
import com.syvavia.ekosdk.internal.entity.EkoStreamEntity
import com.syvavia.ekosdk.internal.keycreator.StreamKeyCreator
import com.syvavia.ekosdk.internal.paging.DynamicQueryStreamPagingDao

@Dao
internal interface AmityStreamPagingDao :
    DynamicQueryStreamPagingDao<EkoStreamEntity> {

    @RawQuery(observedEntities = [EkoStreamEntity::class, AmityPagingId::class])
    fun queryPagingData(sqlQuery: SimpleSQLiteQuery): PagingSource<Int, EkoStreamEntity>

    /**
     * Order is ascending, and no sortColumn is passed, so sorting uses whatever default
     * generateQueryStreamSQL declares for that parameter.
     */
    fun queryStreamList(statuses: List<String>): PagingSource<Int, EkoStreamEntity> {
        return queryPagingData(
            generateQueryStreamSQL(
                tableName = "stream",
                primaryKeyColumnName = "streamId",
                dynamicQueryStreamKeyCreator = StreamKeyCreator(
                    statuses
                ),
                nonce = 120,
                order = AmityPagingDao.Order.ASC
            )
        )
    }

}
