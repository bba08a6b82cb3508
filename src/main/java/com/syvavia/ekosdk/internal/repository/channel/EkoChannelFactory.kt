/*
 * Builds a paged data source of the current user's channels from the local channel table, filtered
 * by channel types, included and excluded tags, memberships and deleted state. The DAO supplies an
 * entity factory. That factory is mapped through a composer function, so consumers page over
 * AmityChannel objects rather than stored entities.
 */
package com.syvavia.ekosdk.internal.repository.channel

import androidx.paging.DataSource
import com.elvivik.socialcloud.sdk.AmityCoreClient
import com.elvivik.socialcloud.sdk.chat.channel.AmityChannel
import com.elvivik.socialcloud.sdk.chat.channel.AmityChannelFilter
import com.elvivik.socialcloud.sdk.chat.channel.AmityChannelSortOption
import com.elvivik.socialcloud.sdk.chat.data.channel.ChannelComposerFunction
import com.elvivik.socialcloud.sdk.core.AmityTags
import com.syvavia.ekosdk.internal.EkoChannelEntity
import com.syvavia.ekosdk.internal.data.UserDatabase

@Deprecated(message = "To be removed with pagedlist")
class EkoChannelFactory(
        val isDeleted: Boolean?,
        private val types: Set<AmityChannel.Type>,
        filter: AmityChannelFilter,
        private val includingTags: AmityTags,
        private val excludingTags: AmityTags,
        val sortBy: AmityChannelSortOption
) {
    private val channelDao = UserDatabase.get().channelDao()
    private val memberships = filter.memberships

    /**
     * Each loaded EkoChannelEntity is turned into an AmityChannel by ChannelComposerFunction as
     * pages load.
     */
    fun getDataSource(): DataSource.Factory<Int, AmityChannel> {
        return getDataSourceEntity()
                .map(ChannelComposerFunction())
    }

    fun getChannelType(): Array<String> {
        // An empty type set means all channel types
        val chosenSet: Set<AmityChannel.Type> = if (types.isEmpty()) {
            AmityChannel.Type.values().toSet()
        } else {
            this@EkoChannelFactory.types
        }
        // Types are passed to the query as their API keys, so a set of two types yields a
        // two-element string array.
        return chosenSet.map { it.apiKey }.toTypedArray()
    }

    private fun getDataSourceEntity(): DataSource.Factory<Int, EkoChannelEntity> {
        // The user id is read on each call, so results are scoped to whoever is signed in at that
        // moment.
        return channelDao.getDataSource(
                AmityCoreClient.getUserId(), getChannelType(), includingTags,
                excludingTags, memberships, isDeleted
        )
    }
}
