/*
 * Saves and reads paging tokens for community feed queries in the community_feed_query_token
 * table. queryToken runs a query built by the caller, and tableName gives the base
 * AmityPagingTokenDao the table it declares abstract.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import com.syvavia.ekosdk.internal.data.model.CommunityFeedQueryTokenEntity
import io.reactivex.Completable
import io.reactivex.Maybe

@Dao
internal abstract class CommunityFeedQueryTokenDao : AmityPagingTokenDao<CommunityFeedQueryTokenEntity> {

    /**
     * REPLACE means saving a token whose primary key already exists overwrites the stored row
     * rather than failing the Completable.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertToken(token: CommunityFeedQueryTokenEntity): Completable

    @RawQuery(observedEntities = [CommunityFeedQueryTokenEntity::class])
    abstract override fun queryToken(query: SimpleSQLiteQuery): Maybe<CommunityFeedQueryTokenEntity>

    override fun tableName(): String = "community_feed_query_token"
}
