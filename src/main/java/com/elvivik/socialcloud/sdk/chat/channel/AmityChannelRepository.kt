package com.elvivik.socialcloud.sdk.chat.channel

import com.elvivik.socialcloud.sdk.chat.domain.channel.TotalChannelUnreadCountUseCase
import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.internal.usecase.channel.ChannelLiveObjectUseCase
import com.syvavia.ekosdk.internal.usecase.channel.FetchChannelUseCase
import com.syvavia.ekosdk.internal.usecase.channel.JoinChannelUseCase
import com.syvavia.ekosdk.internal.usecase.channel.LeaveChannelUseCase
import com.syvavia.ekosdk.internal.usecase.channel.ObserveChannelUseCase
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

class AmityChannelRepository {

    /**
     * Every call starts a fresh creation chain at type selection.
     */
    fun createChannel() = AmityChannelCreatorTypeSelection()

    fun getChannels() = AmityChannelQueryBuilder()

    /**
     * Kept for existing callers; getChannel covers the same need as one live stream.
     */
    @Deprecated("duplicated with getChannel(channelId: String)", ReplaceWith("getChannel(channelId: String)"), DeprecationLevel.WARNING)
    fun fetchChannel(channelId: String): Completable {
        return FetchChannelUseCase().execute(channelId).toV2()
    }

    @Deprecated("duplicated with getChannel(channelId: String)", ReplaceWith("getChannel(channelId: String)"), DeprecationLevel.WARNING)
    fun observeChannel(channelId: String): Flowable<AmityChannel> {
        return ObserveChannelUseCase().execute(channelId).toV2()
    }

    /**
     * Get channel Object Model.
     */
    fun getChannel(channelId: String): Flowable<AmityChannel> {
        return ChannelLiveObjectUseCase().execute(channelId).toV2()
    }

    /**
     * Join channel API
     *  Use this method to join the channel as a regular member.
     */
    fun joinChannel(channelId: String): Single<AmityChannel> {
        return JoinChannelUseCase().execute(channelId).toV2()
    }

    /**
     * Use this method to leave the channel as a regular member
     */
    fun leaveChannel(channelId: String): Completable {
        return LeaveChannelUseCase().execute(channelId).toV2()
    }

    /**
     * Use this method to update the channel info.
     */

    fun updateChannel(channelId: String) = AmityChannelWithChannelIdUpdate.Builder(channelId)

    /**
     * Use this method to get total unread count for all channels
     */
    fun getTotalUnreadCount(): Flowable<Int> {
        return TotalChannelUnreadCountUseCase().execute().toV2()
    }

    /**
     * Each accessor makes a new helper bound to the given channel id; no state is shared between
     * calls.
     */
    fun membership(channelId: String) = AmityChannelParticipation(channelId)

    fun moderation(channelId: String) = AmityChannelModeration(channelId)

    fun notification(channelId: String) = AmityChannelNotification(channelId)
}
