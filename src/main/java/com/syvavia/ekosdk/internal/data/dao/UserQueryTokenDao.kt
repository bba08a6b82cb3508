/*
 * Room DAO for paging tokens of user queries; tableName() supplies the user_query_token table for
 * the paging-token contract.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery

import com.syvavia.ekosdk.internal.data.model.UserQueryTokenEntity

import io.reactivex.Completable
import io.reactivex.Maybe

@Dao
internal abstract class UserQueryTokenDao : AmityPagingTokenDao<UserQueryTokenEntity> {

    override fun tableName(): String = "user_query_token"

    /**
     * Room cannot parse a raw query, so observedEntities names the table it watches.
     */
    @RawQuery(observedEntities = [UserQueryTokenEntity::class])
    abstract override fun queryToken(query: SimpleSQLiteQuery): Maybe<UserQueryTokenEntity>

    /**
     * A token whose primary key already exists replaces the stored row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertToken(token: UserQueryTokenEntity): Completable

}
