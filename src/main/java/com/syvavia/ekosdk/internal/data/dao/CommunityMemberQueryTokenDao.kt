/*
 * Saves and reads paging tokens for community member queries. Callers build the SQL passed to
 * queryToken, and tableName tells the base AmityPagingTokenDao to use
 * community_member_query_token.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import com.syvavia.ekosdk.internal.data.model.CommunityMemberQueryTokenEntity
import io.reactivex.Completable
import io.reactivex.Maybe

@Dao
internal abstract class CommunityMemberQueryTokenDao : AmityPagingTokenDao<CommunityMemberQueryTokenEntity> {

    /**
     * A token with an existing primary key replaces the older row, so each key holds the latest
     * token.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertToken(token: CommunityMemberQueryTokenEntity): Completable

    @RawQuery(observedEntities = [CommunityMemberQueryTokenEntity::class])
    abstract override fun queryToken(query: SimpleSQLiteQuery): Maybe<CommunityMemberQueryTokenEntity>

    override fun tableName(): String = "community_member_query_token"
}
