/*
 * Turns a community id plus role, membership and keyword filters into a runtime SQL query over
 * community_membership and hands it to Room, which returns a PagingSource of membership rows.
 * Search builds its page key from a plain parameter map under nonce 102. The member query builds
 * it through CommunityMembershipKeyCreator under nonce 103, so the two lists keep separate page
 * records even for the same community. insertCommunityMembership writes the rows those sources
 * read, and any write to either observed table invalidates an open source so it reloads.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import co.amity.rxremotemediator.AmityPagingDao
import co.amity.rxremotemediator.AmityPagingId
import com.elvivik.socialcloud.sdk.core.permission.AmityRoles
import com.syvavia.ekosdk.community.membership.query.AmityCommunityMembership
import com.syvavia.ekosdk.internal.entity.CommunityMembershipEntity
import com.syvavia.ekosdk.internal.keycreator.CommunityMembershipKeyCreator
import com.syvavia.ekosdk.internal.paging.QueryStreamPagingDao
import io.reactivex.Completable

/**
 * Room DAO that pages the members of one community out of the local cache, in the order the
 * member query (nonce 103) or the member search (nonce 102) stored their user ids.
 */
@Dao
interface EkoCommunityMembershipPagingDao : QueryStreamPagingDao<CommunityMembershipEntity> {

    /**
     * REPLACE lets a re-fetched membership overwrite the cached row with the same key instead of
     * failing the insert, and the returned Completable performs the write only when subscribed.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCommunityMembership(entities: List<CommunityMembershipEntity>): Completable

    /**
     * The query is built at runtime, so the observed tables are listed for Room to invalidate the
     * paging source when memberships or paging ids change.
     */
    @RawQuery(observedEntities = [CommunityMembershipEntity::class, AmityPagingId::class])
    fun queryPagingData(sqlQuery: SimpleSQLiteQuery): PagingSource<Int, CommunityMembershipEntity>

    /**
     * The key map must equal the one SearchMembershipRxRemoteMediator stores its pages under: null
     * filters and an empty list key the same query.
     */
    fun searchCommunityMembership(
        communityId: String,
        roles: AmityRoles,
        filters: List<@JvmWildcard AmityCommunityMembership>?,
        keyword: String
    ): PagingSource<Int, CommunityMembershipEntity> {
        // Rows are picked by userId and narrowed by communityId, so the same user's row in another
        // community never shows up here, and the order is fixed to ascending.
        return queryPagingData(
            generateSqlQuery(
                tableName = "community_membership",
                primaryKeyColumnName = "userId",
                additionalPrimaryKeys = mapOf("communityId" to communityId),
                queryParameters = mapOf(
                    "communityId" to communityId,
                    "roles" to roles,
                    "memberships" to filters.orEmpty(),
                    "search" to keyword,
                ),
                nonce = 102,
                order = AmityPagingDao.Order.ASC
            )
        )
    }

    /**
     * The key creator gets the same arguments as CommunityMembershipMediator's, so both key the
     * same query.
     */
    fun queryCommunityMembership(
        communityId: String,
        roles: AmityRoles,
        filters: List<@JvmWildcard AmityCommunityMembership>?,
        sortBy: String?,
        keyword: String?
    ): PagingSource<Int, CommunityMembershipEntity> {
        // Unlike search, sortBy and a nullable keyword take part in the key, and nonce 103 keeps
        // these pages apart from search pages of the same community.
        return queryPagingData(
            generateQueryStreamSQL(
                tableName = "community_membership",
                primaryKeyColumnName = "userId",
                additionalPrimaryKeys = mapOf("communityId" to communityId),
                queryStreamKeyCreator = CommunityMembershipKeyCreator(communityId, roles, filters, sortBy, keyword),
                nonce = 103,
                order = AmityPagingDao.Order.ASC
            )
        )
    }
}
