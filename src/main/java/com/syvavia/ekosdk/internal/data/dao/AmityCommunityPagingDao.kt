/*
 * Builds a Room paging source of communities for a search. The keyword, category, filter, sort,
 * deletion flag and a fixed nonce go to the inherited generateSqlQuery, and queryPagingData runs
 * the raw SQL it returns. Because the raw query observes both the community table and the
 * paging-id table, the source is invalidated when either changes.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import co.amity.rxremotemediator.AmityPagingDao
import co.amity.rxremotemediator.AmityPagingId
import com.elvivik.socialcloud.sdk.social.community.AmityCommunityFilter
import com.elvivik.socialcloud.sdk.social.community.AmityCommunitySortOption
import com.syvavia.ekosdk.internal.entity.CommunityEntity

@Dao
interface AmityCommunityPagingDao : AmityPagingDao<CommunityEntity> {

    @RawQuery(observedEntities = [CommunityEntity::class, AmityPagingId::class])
    fun queryPagingData(sqlQuery: SimpleSQLiteQuery): PagingSource<Int, CommunityEntity>

    fun queryCommunities(
            keyword: String,
            categoryId: String,
            filter: AmityCommunityFilter,
            sortBy: AmityCommunitySortOption,
            isDeleted: Boolean?
    ): PagingSource<Int, CommunityEntity> = queryPagingData(
            generateSqlQuery(
                    tableName = "community",
                    primaryKeyColumnName = "communityId",
                    nonce = 109,
                    queryParameters = mapOf(
                        "keyword" to keyword,
                        "categoryId" to categoryId,
                        "filter" to filter.value,
                        "sortBy" to sortBy.apiKey,
                        "isDeleted" to (isDeleted ?: false),
                    ),
                    order = AmityPagingDao.Order.ASC,
            )
    )

}
