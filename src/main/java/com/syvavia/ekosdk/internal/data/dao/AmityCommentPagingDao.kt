package com.syvavia.ekosdk.internal.data.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import co.amity.rxremotemediator.AmityPagingDao
import co.amity.rxremotemediator.AmityPagingId
import com.elvivik.socialcloud.sdk.social.comment.AmityCommentSortOption
import com.syvavia.ekosdk.internal.entity.CommentEntity
import com.syvavia.ekosdk.internal.keycreator.CommentKeyCreator
import com.syvavia.ekosdk.internal.paging.DynamicQueryStreamPagingDao

@Dao
interface AmityCommentPagingDao : DynamicQueryStreamPagingDao<CommentEntity> {

    /**
     * Listing AmityPagingId with CommentEntity makes the paging source refresh when either the
     * comments or the stored page order change.
     */
    @RawQuery(observedEntities = [CommentEntity::class, AmityPagingId::class])
    fun queryPagingData(sqlQuery: SimpleSQLiteQuery): PagingSource<Int, CommentEntity>

    /**
     * Only LAST_CREATED pages newest first by createdAt; every other sort option pages oldest
     * first.
     */
    fun getCommentPagingSource(
        referenceId: String,
        referenceType: String,
        isFilterByParentId: Boolean,
        parentId: String?,
        isDeleted: Boolean?,
        sortOption: AmityCommentSortOption
    ): PagingSource<Int, CommentEntity> {
        val order: AmityPagingDao.Order =
            if (AmityCommentSortOption.LAST_CREATED == sortOption) AmityPagingDao.Order.DESC
            else AmityPagingDao.Order.ASC
        // The key creator takes reference, parent filter, parent, deletion and sort, so each
        // combination of filters gets its own stored page order. The nonce 110 is fixed per query
        // kind and shouldn't be shared with other DAOs.
        return queryPagingData(
            generateQueryStreamSQL(
                tableName = "comment",
                primaryKeyColumnName = "commentId",
                nonce = 110,
                dynamicQueryStreamKeyCreator = CommentKeyCreator(referenceId, referenceType, isFilterByParentId, parentId, isDeleted, sortOption),
                additionalPrimaryKeys = mapOf<String, Any>(),
                sortColumn = "createdAt",
                order = order
            )
        )
    }

}
