/*
 * Room DAO that turns a channel member search into a paging source over channel_membership rows.
 * getChannelMembershipPagingSource builds raw SQL with generateQueryStreamSQL, and queryPagingData
 * runs it.
 */
package com.elvivik.socialcloud.sdk.chat.data.channel.membership.paging

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import co.amity.rxremotemediator.AmityPagingDao
import co.amity.rxremotemediator.AmityPagingId
import com.elvivik.socialcloud.sdk.core.permission.AmityRoles
import com.elvivik.socialcloud.sdk.core.user.AmityMembershipType
import com.syvavia.ekosdk.internal.entity.ChannelMembershipEntity
import com.syvavia.ekosdk.internal.paging.DynamicQueryStreamPagingDao

@Dao
interface ChannelMemberSearchPagingDao :
    DynamicQueryStreamPagingDao<ChannelMembershipEntity> {

    /**
     * Room watches both listed tables, so the paging source is invalidated when memberships or
     * stored paging ids change.
     */
    @RawQuery(observedEntities = [ChannelMembershipEntity::class, AmityPagingId::class])
    fun queryPagingData(sqlQuery: SimpleSQLiteQuery): PagingSource<Int, ChannelMembershipEntity>

    fun getChannelMembershipPagingSource(
        channelId: String,
        keyword: String,
        memberships: List<AmityMembershipType>,
        isMuted: Boolean?,
        roles: AmityRoles
    ): PagingSource<Int, ChannelMembershipEntity> {

        // userId plus the extra channelId key identifies a row, and results run in ascending
        // order. Nonce 119 and the same key-creator arguments match ChannelMemberSearchMediator.
        return queryPagingData(
            generateQueryStreamSQL(
                tableName = "channel_membership",
                primaryKeyColumnName = "userId",
                additionalPrimaryKeys = mapOf("channelId" to channelId),
                order = AmityPagingDao.Order.ASC,
                nonce = 119,
                dynamicQueryStreamKeyCreator = ChannelMemberSearchKeyCreator(
                    channelId = channelId,
                    keyword = keyword,
                    roles = roles,
                    memberships = memberships,
                    isMuted = isMuted
                )
            )
        )
    }
}
