/*
 * Wraps the message tables of UserDatabase: saving, reading, observing, creating and deleting
 * cached messages and building their paging sources. Most methods return deferred Rx types that do
 * nothing until subscribed. getMessage and hardDeleteMessage instead block on the calling thread.
 * Only createMessage picks a scheduler itself. Every method fetches the DAO from
 * UserDatabase.get() instead of holding one.
 */
package com.elvivik.socialcloud.sdk.chat.data.message

import android.net.Uri
import androidx.paging.PagingSource
import com.elvivik.socialcloud.sdk.chat.message.AmityMessage
import com.elvivik.socialcloud.sdk.core.AmityTags
import com.elvivik.socialcloud.sdk.core.data.session.SessionLocalDataStore
import com.elvivik.socialcloud.sdk.core.mention.AmityMentioneeTarget
import com.syvavia.ekosdk.internal.EkoMessageEntity
import com.syvavia.ekosdk.internal.api.dto.EkoMentioneesDto
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import org.joda.time.DateTime

class MessageLocalDataStore {

    fun saveMessages(messages: List<EkoMessageEntity>): Completable {
        // fromAction defers the save until subscription. No scheduler is set, so it runs on the
        // subscriber's thread.
        return Completable.fromAction { UserDatabase.get().messageDao().save(messages) }
    }

    /**
     * Blocking lookup; returns null when no row exists.
     */
    fun getMessage(messageId: String): EkoMessageEntity? {
        return UserDatabase.get().messageDao().getByIdNow(messageId)
    }

    fun observeMessage(messageId: String): Flowable<EkoMessageEntity> {
        return UserDatabase.get().messageDao().getById(messageId)
    }

    fun updateMessageState(messageId: String, state: AmityMessage.State): Completable {
        // The state is stored as its stateName string, and the DAO's Completable is returned as
        // is.
        return UserDatabase.get().messageDao().updateSyncState(state.stateName, messageId)
    }

    /**
     * Stores a local message in the CREATED state, authored by the active user and placed after the
     * highest synced segment of the channel, so it shows at the end of the list until the server
     * copy replaces it. A message with a file points to the local file saved under its own id.
     */
    fun createMessage(
        channelId: String,
        parentId: String?,
        type: String,
        data: JsonObject,
        metadata: JsonObject?,
        tags: AmityTags,
        fileUri: Uri?,
        mentionees: List<AmityMentioneeTarget>
    ): Single<EkoMessageEntity> {
        // fromCallable defers the segment lookup and the insert until subscription, and
        // subscribeOn(io) runs them off the caller's thread.
        return Single.fromCallable {
            val messageDao = UserDatabase.get().messageDao()
            // One timestamp feeds both createdAt and updatedAt, so a new message starts with the
            // two equal.
            val now = DateTime.now()
            val message = EkoMessageEntity().apply {
                this.channelId = channelId
                // The author is read from the session when the Single runs, not when createMessage
                // is called.
                this.userId = SessionLocalDataStore().getActiveUserId()
                this.parentId = parentId
                this.type = type
                this.data = data
                this.metadata = metadata
                this.tags = tags
                // Each mention target becomes one DTO holding its type and user ids.
                this.mentionees = mentionees.map { EkoMentioneesDto(it.type, it.userIds) }
                // Only a message with a file gets a fileId here; otherwise fileId keeps the entity
                // default.
                if (fileUri != null) {
                    fileId = messageId
                }
                // With 41 as the channel's highest segment, the new message gets 42, one past
                // every stored message.
                setChannelSegment(messageDao.getHighestChannelSegment(channelId) + 1)
                setState(AmityMessage.State.CREATED)
                createdAt = now
                updatedAt = now
            }
            // The row is inserted before the entity is emitted, so observers of the table can see
            // it by the time the caller gets the value.
            messageDao.insert(message)
            message
        }.subscribeOn(Schedulers.io())
    }

    fun observeLatestMessage(channelId: String, isDeleted: Boolean?): Flowable<EkoMessageEntity> {
        return UserDatabase.get().messageDao().getLatestMessage(channelId, isDeleted)
    }

    /**
     * A null type selects every message type.
     */
    fun observeMessages(
        channelId: String,
        isFilterByParentId: Boolean,
        parentId: String?,
        includingTags: AmityTags,
        excludingTags: AmityTags,
        isDeleted: Boolean?,
        type: String?
    ): Flowable<List<EkoMessageEntity>> {
        // listOfNotNull turns a null type into an empty list and a set type into a one-item list.
        return UserDatabase.get().messageDao().observeMessages(
            channelId,
            isFilterByParentId,
            parentId,
            includingTags,
            excludingTags,
            isDeleted,
            listOfNotNull(type)
        )
    }

    /**
     * Deletes the row at once on the calling thread.
     */
    fun hardDeleteMessage(messageId: String) {
        // blockingAwait waits for the DAO's Completable, so a failed delete is rethrown to the
        // caller.
        UserDatabase.get().messageDao().hardDeleteMessage(messageId).blockingAwait()
    }

    fun hardDeleteAllFromChannel(channelId: String): Completable {
        // Deferred like saveMessages: nothing is deleted until the Completable is subscribed.
        return Completable.fromAction {
            UserDatabase.get().messageDao().hardDeleteAllFromChannel(channelId)
        }
    }

    fun getMessagePagingSource(
        channelId: String,
        isFilterByParentId: Boolean,
        parentId: String?,
        includingTags: AmityTags,
        excludingTags: AmityTags,
        isDeleted: Boolean?,
        stackFromEnd: Boolean,
        type: String?
    ): PagingSource<Int, EkoMessageEntity> {
        // Here the type is passed on still nullable, not as the list form used by observeMessages.
        return UserDatabase.get().messagePagingDao().getMessagePagingSource(
            channelId,
            isFilterByParentId,
            parentId,
            includingTags,
            excludingTags,
            isDeleted,
            stackFromEnd,
            type
        )
    }

    /**
     * Emits the newest message matching the query that is not yet in its pages, for pushing fresh
     * items into a live list. The key creator's map is reduced to its hash code so the query can be
     * matched as one integer.
     */
    fun getLatestMessage(
        channelId: String,
        isFilterByParentId: Boolean,
        parentId: String?,
        includingTags: AmityTags,
        excludingTags: AmityTags,
        isDeleted: Boolean?,
        type: String?,
        dynamicQueryStreamKeyCreator: DynamicQueryStreamKeyCreator,
        nonce: Int
    ): Flowable<EkoMessageEntity> {
        // Tags go to the DAO as arrays and a null type as an empty list. The current time is read
        // when this method is called, not on subscription, so a Flowable kept for later still uses
        // that earlier time.
        return UserDatabase.get().messageDao().getLatestMessage(
            channelId,
            isFilterByParentId,
            parentId,
            includingTags.toTypedArray(),
            excludingTags.toTypedArray(),
            isDeleted,
            listOfNotNull(type),
            dynamicQueryStreamKeyCreator.toMap().hashCode(),
            nonce,
            DateTime.now()
        )
    }

    fun notifyUserUpdate(userId: String) {
        // Touches the rows of this user so observers of message rows re-emit after a user change.
        UserDatabase.get().messageDao().updateUser(userId)
    }
}
