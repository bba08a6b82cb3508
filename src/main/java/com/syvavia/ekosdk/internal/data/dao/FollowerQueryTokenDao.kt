/*
 * Supplies the follower-token table name, plus the typed query and insert, that
 * AmityPagingTokenDao asks for. The SQL given to queryToken is built by the caller at runtime.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery

import com.syvavia.ekosdk.internal.data.model.FollowerQueryToken

import io.reactivex.Completable
import io.reactivex.Maybe

@Dao
internal abstract class FollowerQueryTokenDao : AmityPagingTokenDao<FollowerQueryToken> {

    override fun tableName(): String = "follower_query_token"

    /**
     * observedEntities names the table that the runtime-built query reads, since Room cannot see
     * it in raw SQL.
     */
    @RawQuery(observedEntities = [FollowerQueryToken::class])
    abstract override fun queryToken(query: SimpleSQLiteQuery): Maybe<FollowerQueryToken>

    /**
     * REPLACE lets a token for the same user and filter be rewritten in place rather than raising
     * a conflict.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertToken(token: FollowerQueryToken): Completable
}
