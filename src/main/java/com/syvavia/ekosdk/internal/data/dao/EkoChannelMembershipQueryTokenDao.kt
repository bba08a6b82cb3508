/*
 * Saves and reads paging tokens for channel membership queries in channel_membership_query_token.
 * insertToken writes a token, queryToken emits at most one token from caller-built SQL, and
 * tableName supplies the table the base AmityPagingTokenDao expects.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import com.syvavia.ekosdk.internal.data.model.EkoChannelMembershipQueryToken
import com.syvavia.ekosdk.internal.data.model.UserQueryTokenEntity
import io.reactivex.Completable
import io.reactivex.Maybe

@Dao
internal abstract class EkoChannelMembershipQueryTokenDao : AmityPagingTokenDao<EkoChannelMembershipQueryToken> {

    /**
     * With REPLACE, a repeated primary key overwrites the earlier token instead of raising a
     * conflict error.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertToken(token: EkoChannelMembershipQueryToken): Completable

    @RawQuery(observedEntities = [UserQueryTokenEntity::class])
    abstract override fun queryToken(query: SimpleSQLiteQuery): Maybe<EkoChannelMembershipQueryToken>

    override fun tableName(): String = "channel_membership_query_token"
}
