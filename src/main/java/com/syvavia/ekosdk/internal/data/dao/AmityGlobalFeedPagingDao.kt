/*
 * Provides a Room paging source of post rows for the global feed. queryGlobalFeedPost builds SQL
 * with the inherited generateQueryStreamSQL, keyed by postId, scoped by a GlobalFeedKeyCreator and
 * in ascending order, then runs it through the raw query.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import co.amity.rxremotemediator.AmityPagingDao
import co.amity.rxremotemediator.AmityPagingId
import com.syvavia.ekosdk.internal.PostEntity
import com.syvavia.ekosdk.internal.keycreator.GlobalFeedKeyCreator
import com.syvavia.ekosdk.internal.paging.QueryStreamPagingDao

@Dao
internal interface AmityGlobalFeedPagingDao : QueryStreamPagingDao<PostEntity> {
    /**
     * Posts and paging-id rows are both observed, so a change to either one invalidates the
     * current source.
     */
    @RawQuery(observedEntities = [PostEntity::class, AmityPagingId::class])
    fun queryPagingData(sqlQuery: SimpleSQLiteQuery): PagingSource<Int, PostEntity>

    /**
     * Get GlobalFeed post paging source.
     */
    fun queryGlobalFeedPost() = queryPagingData(
            generateQueryStreamSQL(
                    tableName = "post",
                    primaryKeyColumnName = "postId",
                    queryStreamKeyCreator = GlobalFeedKeyCreator(),
                    nonce = 104,
                    order = AmityPagingDao.Order.ASC
            )
    )
}
