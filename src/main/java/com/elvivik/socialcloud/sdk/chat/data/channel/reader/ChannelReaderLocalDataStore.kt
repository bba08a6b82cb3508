/*
 * Keeps a user's reading state for a channel in the local user database. Starting to read marks
 * the channel as read up to its current message count, sets the status to reading and refreshes
 * the unread count. Stopping only changes the status. The reader record can be watched as a stream
 * or read once.
 */
package com.elvivik.socialcloud.sdk.chat.data.channel.reader

import com.syvavia.ekosdk.EkoChannelExtra
import com.syvavia.ekosdk.EkoChannelReadStatus
import com.syvavia.ekosdk.internal.data.UserDatabase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

internal class ChannelReaderLocalDataStore {
    fun startReading(channelId: String): Completable {
        // The database work runs only when the Completable is subscribed, and runs again on each
        // subscription.
        return Completable.fromAction {
            val database = UserDatabase.get()
            val channelDao = database.channelDao()
            val channelExtraDao = database.channelExtraDao()
            // A channel with no stored row falls back to a message count of 0.
            val messageCount = channelDao.getByIdNow(channelId)?.messageCount ?: 0
            channelExtraDao.updateLocalReadToSegment(channelId, messageCount)
            channelExtraDao.updateReadStatus(channelId, EkoChannelReadStatus.READING)
            channelDao.updateUnreadCount(channelId)
        }
    }

    fun stopReading(channelId: String): Completable {
        return Completable.fromAction {
            UserDatabase.get().channelExtraDao().updateReadStatus(channelId, EkoChannelReadStatus.NOT_READING)
        }
    }

    fun observeChannelReader(channelId: String): Flowable<EkoChannelExtra> {
        return UserDatabase.get().channelExtraDao().getById(channelId)
    }

    fun getChannelReader(channelId: String): EkoChannelExtra? {
        return UserDatabase.get().channelExtraDao().getByIdNow(channelId)
    }
}
