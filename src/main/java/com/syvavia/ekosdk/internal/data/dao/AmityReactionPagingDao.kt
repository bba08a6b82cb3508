/*
 * Builds Room paging sources of reactions for one reference, optionally narrowed to one reaction
 * name. getReactionPagingSource hands the table, key column, a ReactionKeyCreator, nonce, order
 * and sort column to the inherited generateQueryStreamSQL, then runs the resulting SQL through
 * queryPagingData.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import co.amity.rxremotemediator.AmityPagingDao
import co.amity.rxremotemediator.AmityPagingId
import com.elvivik.socialcloud.sdk.core.reaction.ReactionReferenceType
import com.syvavia.ekosdk.internal.data.model.EkoReactionEntity
import com.syvavia.ekosdk.internal.keycreator.ReactionKeyCreator
import com.syvavia.ekosdk.internal.paging.DynamicQueryStreamPagingDao

@Dao
internal interface AmityReactionPagingDao :
    DynamicQueryStreamPagingDao<EkoReactionEntity> {

    /**
     * Listing both entities means writes to reactions or to paging ids invalidate the returned
     * PagingSource, so the next load sees them.
     */
    @RawQuery(observedEntities = [EkoReactionEntity::class, AmityPagingId::class])
    fun queryPagingData(sqlQuery: SimpleSQLiteQuery): PagingSource<Int, EkoReactionEntity>

    fun getReactionPagingSource(
        referenceType: ReactionReferenceType,
        referenceId: String,
        reactionName: String?
    ): PagingSource<Int, EkoReactionEntity> {
        // Newest reactions come first by createdAt, and a null reactionName goes to the key
        // creator unchanged.
        return queryPagingData(
            generateQueryStreamSQL(
                tableName = "reaction",
                primaryKeyColumnName = "reactionId",
                dynamicQueryStreamKeyCreator = ReactionKeyCreator(referenceType, referenceId, reactionName),
                nonce = 111,
                order = AmityPagingDao.Order.DESC,
                sortColumn = "createdAt"
            )
        )
    }
}
