/*
 * Supplies the global-feed token table name, plus the typed query and insert, that
 * AmityPagingTokenDao asks for. The SQL handed to queryToken is assembled by the caller at
 * runtime.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery

import com.syvavia.ekosdk.internal.data.model.GlobalFeedQueryTokenEntity

import io.reactivex.Completable
import io.reactivex.Maybe

@Dao
internal abstract class GlobalFeedQueryTokenDao : AmityPagingTokenDao<GlobalFeedQueryTokenEntity> {

    override fun tableName(): String = "global_feed_query_token"

    /**
     * observedEntities names the table that the runtime-built query reads, since Room cannot see
     * it in raw SQL.
     */
    @RawQuery(observedEntities = [GlobalFeedQueryTokenEntity::class])
    abstract override fun queryToken(query: SimpleSQLiteQuery): Maybe<GlobalFeedQueryTokenEntity>

    /**
     * REPLACE overwrites the stored token with the same key, so only the latest one is kept.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertToken(token: GlobalFeedQueryTokenEntity): Completable
}
