/*
 * Reads and writes paging tokens for community category queries: queryToken runs a raw query and
 * may complete empty, and insertToken saves a token.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import com.syvavia.ekosdk.internal.data.model.EkoCommunityCategoryQueryToken
import io.reactivex.Completable
import io.reactivex.Maybe

@Dao
abstract class AmityCommunityCategoryQueryTokenDao : AmityPagingTokenDao<EkoCommunityCategoryQueryToken> {

    /**
     * Observing the token entity ties the query to that table's changes.
     */
    @RawQuery(observedEntities = [EkoCommunityCategoryQueryToken::class])
    abstract override fun queryToken(query: SimpleSQLiteQuery): Maybe<EkoCommunityCategoryQueryToken?>

    /**
     * REPLACE makes saving a token for an existing key overwrite the old row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertToken(token: EkoCommunityCategoryQueryToken): Completable

    override fun tableName(): String = "community_category_query_token"

}
