/*
 * Gives channel reads and writes one entry point over the user database's channel DAOs. Saves are
 * deferred into a Completable, single lookups come back directly or as a Flowable, and listing
 * goes through a paging source. Queries that depend on the signed-in user read the active user id
 * from a new SessionLocalDataStore at each call. Each method fetches UserDatabase.get() afresh
 * rather than holding a reference.
 */
package com.elvivik.socialcloud.sdk.chat.data.channel

import com.elvivik.socialcloud.sdk.chat.channel.AmityChannel
import com.elvivik.socialcloud.sdk.chat.channel.AmityChannelFilter
import com.elvivik.socialcloud.sdk.core.AmityTags
import com.elvivik.socialcloud.sdk.core.data.session.SessionLocalDataStore
import com.syvavia.ekosdk.EkoChannelWithMembershipAndExtra
import com.syvavia.ekosdk.internal.EkoChannelEntity
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import androidx.paging.PagingSource
import org.joda.time.DateTime

class ChannelLocalDataStore {

    fun saveChannels(channels: List<EkoChannelEntity>): Completable {
        // The database is reached and the save runs only when the Completable is subscribed, not
        // when this method is called.
        return Completable.fromAction { UserDatabase.get().channelDao().save(channels) }
    }

    fun getChannel(channelId: String): EkoChannelEntity? {
        // The entity is returned directly rather than as a stream, so the read happens on the
        // calling thread; the result is null when none is found.
        return UserDatabase.get().channelDao().getByIdNow(channelId)
    }

    fun observeChannel(channelId: String): Flowable<EkoChannelEntity> {
        return UserDatabase.get().channelDao().getChannel(channelId)
    }

    fun getAllJoinedChannels(): Flowable<List<EkoChannelWithMembershipAndExtra>> {
        return UserDatabase.get().channelDao().getAllJoinedChannels(SessionLocalDataStore().getActiveUserId())
    }

    fun getChannelPagingSource(
        types: Set<AmityChannel.Type>,
        filter: AmityChannelFilter,
        includingTags: AmityTags,
        excludingTags: AmityTags,
        isDeleted: Boolean?
    ): PagingSource<Int, EkoChannelEntity> {
        return UserDatabase.get()
            .channelPagingDao()
            .getChannelPagingSource(types, filter, includingTags, excludingTags, isDeleted)
    }

    fun getLatestChannel(
        types: Set<AmityChannel.Type>,
        filter: AmityChannelFilter,
        includingTags: AmityTags,
        excludingTags: AmityTags,
        isDeleted: Boolean?,
        dynamicQueryStreamKeyCreator: DynamicQueryStreamKeyCreator,
        nonce: Int
    ): Flowable<EkoChannelEntity> {
        // Types go through ChannelHelper, so an empty set asks for every type. The stream-key map
        // is passed only as its hashCode, along with the nonce and the current time.
        return UserDatabase.get().channelDao()
            .getLatestChannel(
                ChannelHelper.getChannelTypes(types).toTypedArray(),
                SessionLocalDataStore().getActiveUserId(),
                filter.memberships.toTypedArray(),
                includingTags.toTypedArray(),
                excludingTags.toTypedArray(),
                isDeleted,
                dynamicQueryStreamKeyCreator.toMap().hashCode(),
                nonce,
                DateTime.now()
            )
    }
}
