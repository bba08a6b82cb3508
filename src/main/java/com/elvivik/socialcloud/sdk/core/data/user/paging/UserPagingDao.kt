/*
 * Reads the stored users for a paged list through Room. getUserPagingSource picks a sort column
 * and direction, builds SQL for the user table with generateQueryStreamSQL, and runs it as a raw
 * query.
 */
package com.elvivik.socialcloud.sdk.core.data.user.paging

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery

import co.amity.rxremotemediator.AmityPagingDao
import co.amity.rxremotemediator.AmityPagingId

import com.elvivik.socialcloud.sdk.core.user.AmityUserSortOption
import com.syvavia.ekosdk.UserEntity
import com.syvavia.ekosdk.internal.paging.DynamicQueryStreamPagingDao

@Dao
interface UserPagingDao : DynamicQueryStreamPagingDao<UserEntity> {

    /**
     * Because UserEntity and AmityPagingId are listed here, Room invalidates the source when
     * either table changes.
     */
    @RawQuery(observedEntities = [UserEntity::class, AmityPagingId::class])
    fun queryPagingData(sqlQuery: SimpleSQLiteQuery): PagingSource<Int, UserEntity>

    fun getUserPagingSource(
            keyword: String?,
            sortBy: AmityUserSortOption
    ): PagingSource<Int, UserEntity> {

        // Both creation orders sort on createdAt; only the direction chosen below tells them
        // apart.
        val sortColumn = when (sortBy) {
            AmityUserSortOption.DISPLAYNAME -> "displayName"
            AmityUserSortOption.FIRST_CREATED -> "createdAt"
            AmityUserSortOption.LAST_CREATED -> "createdAt"
        }

        val order = when (sortBy) {
            AmityUserSortOption.FIRST_CREATED -> AmityPagingDao.Order.ASC
            AmityUserSortOption.LAST_CREATED -> AmityPagingDao.Order.DESC
            AmityUserSortOption.DISPLAYNAME -> AmityPagingDao.Order.ASC
        }

        // The key creator inputs and the nonce 108 match those that UserMediator passes to its
        // base class.
        val sql = generateQueryStreamSQL(
                tableName = "user",
                primaryKeyColumnName = "userId",
                dynamicQueryStreamKeyCreator = UserKeyCreator(keyword, sortBy),
                nonce = 108,
                order = order,
                sortColumn = sortColumn
        )

        return queryPagingData(sql)
    }
}
