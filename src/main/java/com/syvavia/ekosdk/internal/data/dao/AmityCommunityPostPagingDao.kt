/*
 * Builds a Room paging source of posts in a community feed. A key creator built from the feed
 * filters and the fixed nonce go to the inherited generateQueryStreamSQL, and queryPagingData runs
 * the raw SQL it returns. The source observes posts and paging ids, so a change to either
 * invalidates it.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import co.amity.rxremotemediator.AmityPagingDao
import co.amity.rxremotemediator.AmityPagingId
import com.elvivik.socialcloud.sdk.social.feed.AmityCommunityFeedSortOption
import com.elvivik.socialcloud.sdk.social.feed.AmityFeedType
import com.elvivik.socialcloud.sdk.social.feed.AmityPost
import com.syvavia.ekosdk.internal.PostEntity
import com.syvavia.ekosdk.internal.keycreator.CommunityPostKeyCreator
import com.syvavia.ekosdk.internal.paging.DynamicQueryStreamPagingDao

@Dao
interface AmityCommunityPostPagingDao : DynamicQueryStreamPagingDao<PostEntity> {
    @RawQuery(observedEntities = [PostEntity::class, AmityPagingId::class])
    fun queryPagingData(sqlQuery: SimpleSQLiteQuery): PagingSource<Int, PostEntity>

    fun getCommunityPostPagingSource(
            communityId: String,
            feedType: AmityFeedType,
            isDeleted: Boolean?,
            sortBy: String,
            postTypes: List<AmityPost.DataType>
    ): PagingSource<Int, PostEntity> {
        // Only the last-created sort key gives descending order on createdAt; any other sortBy
        // string, including an unknown one, sorts ascending.
        val order =
                if (AmityCommunityFeedSortOption.LAST_CREATED.apiKey == sortBy) {
                    AmityPagingDao.Order.DESC
                } else {
                    AmityPagingDao.Order.ASC
                }

        return queryPagingData(generateQueryStreamSQL(
                tableName = "post",
                primaryKeyColumnName = "postId",
                nonce = 107,
                dynamicQueryStreamKeyCreator = CommunityPostKeyCreator(
                    communityId = communityId,
                    sortBy = sortBy,
                    isDeleted = isDeleted,
                    feedType = feedType,
                    postTypes = postTypes,
                ),
                sortColumn = "createdAt",
                order = order
        ))
    }
}
