/*
 * Mirrors AmityGlobalFeedPagingDao, using the same post table, postId key, GlobalFeedKeyCreator
 * and ascending order. It passes nonce 106 instead of 104 to generateQueryStreamSQL.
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
internal interface AmityGlobalFeedV5PagingDao : QueryStreamPagingDao<PostEntity> {
    /**
     * Observing PostEntity and AmityPagingId makes Room reload the source whenever posts or their
     * stored paging ids change.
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
            nonce = 106,
            order = AmityPagingDao.Order.ASC
        )
    )
}
