/*
 * Room DAO for paging tokens of user feed queries, kept in the user_feed_query_token table that
 * tableName() names.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery

import com.syvavia.ekosdk.internal.data.model.UserFeedQueryTokenEntity

import io.reactivex.Completable
import io.reactivex.Maybe

@Dao
internal abstract class UserFeedQueryTokenDao : AmityPagingTokenDao<UserFeedQueryTokenEntity> {

    override fun tableName(): String = "user_feed_query_token"

    /**
     * observedEntities tells Room which table this raw query reads, because Room cannot infer it
     * from caller-built SQL text.
     */
    @RawQuery(observedEntities = [UserFeedQueryTokenEntity::class])
    abstract override fun queryToken(query: SimpleSQLiteQuery): Maybe<UserFeedQueryTokenEntity>

    /**
     * REPLACE overwrites any stored token with the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertToken(token: UserFeedQueryTokenEntity): Completable
}
