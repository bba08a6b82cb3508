/*
 * Builds Room paging sources of one user's feed posts. getUserFeedPagingSource picks the sort
 * direction from sortBy, hands it with the user, deleted-post flag and post types to a
 * UserPostKeyCreator and the inherited generateQueryStreamSQL, and queryPagingData runs the SQL,
 * reloading when posts or paging ids change.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import co.amity.rxremotemediator.AmityPagingDao
import co.amity.rxremotemediator.AmityPagingId
import com.elvivik.socialcloud.sdk.social.feed.AmityPost
import com.elvivik.socialcloud.sdk.social.feed.AmityUserFeedSortOption
import com.syvavia.ekosdk.internal.PostEntity
import com.syvavia.ekosdk.internal.keycreator.UserPostKeyCreator
import com.syvavia.ekosdk.internal.paging.DynamicQueryStreamPagingDao

@Dao
internal interface AmityUserPostPagingDao :
    DynamicQueryStreamPagingDao<PostEntity> {

    @RawQuery(observedEntities = [PostEntity::class, AmityPagingId::class])
    fun queryPagingData(sqlQuery: SimpleSQLiteQuery): PagingSource<Int, PostEntity>

    fun getUserFeedPagingSource(
        userId: String,
        includeDeleted: Boolean?,
        sortBy: String,
        postTypes: List<AmityPost.DataType>
    ): PagingSource<Int, PostEntity> {
        // Only a sortBy equal to LAST_CREATED's apiKey gives DESC; any other string, unknown ones
        // included, falls back to ASC on createdAt.
        val order =
            if (AmityUserFeedSortOption.LAST_CREATED.apiKey == sortBy) AmityPagingDao.Order.DESC
            else AmityPagingDao.Order.ASC
        // With an empty additionalPrimaryKeys map, postId alone identifies a row, and sortBy goes
        // to the key creator as well as choosing the order.
        return queryPagingData(
            generateQueryStreamSQL(
                "post",
                "postId",
                additionalPrimaryKeys = emptyMap(),
                dynamicQueryStreamKeyCreator = UserPostKeyCreator(
                    userId,
                    sortBy,
                    includeDeleted,
                    postTypes
                ),
                nonce = 105,
                order = order, sortColumn = "createdAt"
            )
        )
    }
}
