/*
 * Builds at runtime the SQL that reads one cached channel member stream, ordered by createdAt, and
 * hands it to Room as a raw paging query. Rows are keyed by userId, with the channel id fixed as
 * an extra key. The memberships, mute flag and roles reach the SQL only through the key creator
 * and nonce that pick the stored stream. A caller must therefore pass the same filters the
 * mediator was built with.
 */
package com.elvivik.socialcloud.sdk.chat.data.channel.membership.paging

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import co.amity.rxremotemediator.AmityPagingDao
import co.amity.rxremotemediator.AmityPagingId
import com.elvivik.socialcloud.sdk.chat.channel.AmityChannelMembershipSortOption
import com.elvivik.socialcloud.sdk.core.permission.AmityRoles
import com.elvivik.socialcloud.sdk.core.user.AmityMembershipType
import com.syvavia.ekosdk.internal.entity.ChannelMembershipEntity
import com.syvavia.ekosdk.internal.paging.DynamicQueryStreamPagingDao

/**
 * Room DAO that reads one channel member list stream out of the local cache as a paging source.
 */
@Dao
interface ChannelMembershipPagingDao :
    DynamicQueryStreamPagingDao<ChannelMembershipEntity> {

    /**
     * The query is rebuilt at runtime, so the observed tables are listed here for Room to
     * invalidate the paging source when memberships or paging ids change.
     */
    @RawQuery(observedEntities = [ChannelMembershipEntity::class, AmityPagingId::class])
    fun queryPagingData(sqlQuery: SimpleSQLiteQuery): PagingSource<Int, ChannelMembershipEntity>

    /**
     * Only FIRST_CREATED pages the oldest members first; any other sort option, or none, pages the
     * newest first.
     */
    fun getChannelMembershipPagingSource(
        channelId: String,
        memberships: List<AmityMembershipType>,
        isMuted: Boolean?,
        roles: AmityRoles,
        sortOption: AmityChannelMembershipSortOption?
    ): PagingSource<Int, ChannelMembershipEntity> {
        // FIRST_CREATED gives ASC on createdAt. LAST_CREATED and null both give DESC, but they
        // still reach the key creator as different values.
        val order = if (sortOption == AmityChannelMembershipSortOption.FIRST_CREATED) {
            AmityPagingDao.Order.ASC
        } else {
            // DESC covers every case but FIRST_CREATED, including a null sort option.
            AmityPagingDao.Order.DESC
        }
        // Nonce 103 and the key creator must match the membership mediator, or the rows it stores
        // are never found here.
        return queryPagingData(
            generateQueryStreamSQL(
                tableName = "channel_membership",
                primaryKeyColumnName = "userId",
                additionalPrimaryKeys = mapOf("channelId" to channelId),
                order = order,
                sortColumn = "createdAt",
                nonce = 103,
                dynamicQueryStreamKeyCreator = ChannelMembershipKeyCreator(
                    channelId = channelId,
                    roles = roles,
                    memberships = memberships,
                    isMuted = isMuted,
                    sortOption = sortOption
                )
            )
        )
    }
}
