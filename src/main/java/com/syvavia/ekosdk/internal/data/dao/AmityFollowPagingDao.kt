/*
 * Builds Room paging sources over the user_follow table for one user's followings or followers.
 * Each public method passes the table, its id key column, a key creator built from the user id and
 * status filter, and newest-first ordering on createdAt to the inherited generateQueryStreamSQL.
 * The resulting SimpleSQLiteQuery then runs through queryPagingData, so Room returns the
 * PagingSource. The two methods differ only in their key creator and nonce value.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import co.amity.rxremotemediator.AmityPagingDao
import co.amity.rxremotemediator.AmityPagingId
import com.elvivik.socialcloud.sdk.core.user.AmityFollowStatusFilter
import com.syvavia.ekosdk.internal.data.model.EkoUserFollowStatusEntity
import com.syvavia.ekosdk.internal.keycreator.FollowerKeyCreator
import com.syvavia.ekosdk.internal.keycreator.FollowingKeyCreator
import com.syvavia.ekosdk.internal.paging.DynamicQueryStreamPagingDao

/**
 * Room generates the implementation of queryPagingData. The default methods only assemble SQL and
 * hand it to that method, with no extra primary keys.
 */
@Dao
internal interface AmityFollowPagingDao : DynamicQueryStreamPagingDao<EkoUserFollowStatusEntity> {
    /**
     * Listing both the follow entity and AmityPagingId lets Room invalidate the returned
     * PagingSource when either table changes. A raw query gives Room no table names of its own to
     * watch.
     */
    @RawQuery(observedEntities = [EkoUserFollowStatusEntity::class, AmityPagingId::class])
    fun queryPagingData(sqlQuery: SimpleSQLiteQuery): PagingSource<Int, EkoUserFollowStatusEntity>

    /**
     * Generate Following paging source.
     *
     * @param userId userId to get following data
     * @param followStatusFilter the filter use to get data
     */
    fun getFollowingPagingSource(userId : String, followStatusFilter: AmityFollowStatusFilter) = queryPagingData(
        generateQueryStreamSQL(
            tableName = "user_follow",
            primaryKeyColumnName = "id",
            additionalPrimaryKeys = emptyMap(),
            dynamicQueryStreamKeyCreator = FollowingKeyCreator(userId, followStatusFilter),
            nonce = 112,
            order = AmityPagingDao.Order.DESC,
            sortColumn = "createdAt"
        )
    )

    /**
     * Generate Follower paging source.
     *
     * @param userId userId to get follower data
     * @param followStatusFilter the filter use to get data
     */
    fun getFollowerPagingSource(userId : String, followStatusFilter: AmityFollowStatusFilter) = queryPagingData(
        generateQueryStreamSQL(
            tableName = "user_follow",
            primaryKeyColumnName = "id",
            additionalPrimaryKeys = emptyMap(),
            dynamicQueryStreamKeyCreator = FollowerKeyCreator(userId, followStatusFilter),
            nonce = 116,
            order = AmityPagingDao.Order.DESC,
            sortColumn = "createdAt"
        )
    )
}
