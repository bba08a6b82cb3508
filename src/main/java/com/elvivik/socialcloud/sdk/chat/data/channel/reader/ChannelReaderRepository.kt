package com.elvivik.socialcloud.sdk.chat.data.channel.reader

import com.elvivik.socialcloud.sdk.AmityCoreClient
import com.elvivik.socialcloud.sdk.chat.data.channel.ChannelLocalDataStore
import com.elvivik.socialcloud.sdk.chat.data.channel.membership.ChannelMembershipLocalDataStore
import com.elvivik.socialcloud.sdk.chat.data.channel.membership.ChannelMembershipRepository
import com.elvivik.socialcloud.sdk.core.data.session.SessionLocalDataStore
import com.elvivik.socialcloud.sdk.core.error.AmityError
import com.syvavia.ekosdk.EkoChannelReadStatus
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

internal class ChannelReaderRepository {
    fun startReading(channelId: String) {
        val local = ChannelReaderLocalDataStore()
        val remote = ChannelReaderRemoteDataStore()
        local.startReading(channelId)
            .concatWith(remote.startReading(channelId))
            .let { localCompletable ->
                local.observeChannelReader(channelId)
                    .firstElement()
                    .filter { EkoChannelReadStatus.READING != it.readStatus }
                    .flatMapCompletable {
                        localCompletable
                    }
                    .onErrorResumeNext { throwable ->
                        if (AmityError.USER_IS_BANNED == AmityError.from(throwable)) {
                            ChannelMembershipRepository().handleMembershipBanned(channelId, AmityCoreClient.getUserId())
                                .andThen(Completable.error(throwable))
                        } else {
                            Completable.error(throwable)
                        }
                    }
            }
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    fun stopReading(channelId: String) {
        val local = ChannelReaderLocalDataStore()
        val remote = ChannelReaderRemoteDataStore()
        local.stopReading(channelId)
            .concatWith(remote.stopReading(channelId))
            .let { localCompletable ->
                local.observeChannelReader(channelId)
                    .firstElement()
                    .filter { EkoChannelReadStatus.NOT_READING != it.readStatus }
                    .flatMapCompletable {
                        localCompletable
                    }
            }
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    fun getUnreadCount(channelId: String): Int {
        val messageCount = ChannelLocalDataStore().getChannel(channelId)?.messageCount ?: 0
        val userId = SessionLocalDataStore().getActiveUserId()
        val readToSegment =
            ChannelMembershipLocalDataStore().getChannelMember(channelId, userId)?.readToSegment ?: 0
        val localReadToSegment =
            ChannelReaderLocalDataStore().getChannelReader(channelId)?.localReadToSegment ?: 0
        val actualReadToSegment = Math.max(readToSegment, localReadToSegment)
        return Math.max(0, messageCount - actualReadToSegment)
    }

    fun hasUnreadMention(channelId: String): Boolean {
        val userId = SessionLocalDataStore().getActiveUserId()
        val membership = ChannelMembershipLocalDataStore().getChannelMember(channelId, userId)
        val readToSegment = membership?.readToSegment ?: 0
        val lastMentionedSegment = membership?.lastMentionedSegment ?: 0
        val channelReader = ChannelReaderLocalDataStore().getChannelReader(channelId)
        val localReadToSegment = channelReader?.localReadToSegment ?: 0
        val localMentionedSegment = channelReader?.localLastMentionedSegment ?: 0
        val actualReadToSegment = Math.max(readToSegment, localReadToSegment)
        val actualLastMentionedSegment = Math.max(lastMentionedSegment, localMentionedSegment)
        return actualReadToSegment < actualLastMentionedSegment
    }
}
