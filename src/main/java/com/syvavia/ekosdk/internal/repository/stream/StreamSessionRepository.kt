/*
 * Reads and writes stream sessions through the user database's stream session DAO and moves them
 * through the sync states PENDING, SYNCING and SYNCED. Sessions are marked as syncing, then marked
 * synced, or marked failed, which puts them back to PENDING with one more retry. Sessions past
 * three retries are deleted. resetSyncState hands SYNCING and PENDING to the DAO's
 * updateSyncState.
 */
package com.syvavia.ekosdk.internal.repository.stream

import com.syvavia.ekosdk.EkoObjectRepository
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.stream.StreamSessionSyncState
import com.syvavia.ekosdk.stream.entity.EkoStreamSessionEntity
import io.reactivex.rxjava3.core.Flowable
import org.joda.time.DateTime

internal class StreamSessionRepository : EkoObjectRepository() {

    /**
     * Filters by the keys of all three sync states.
     */
    fun getStreamSessionCollection(): Flowable<List<EkoStreamSessionEntity>> {
        return UserDatabase
            .get()
            .streamSessionDao()
            .getAll(arrayOf(
                StreamSessionSyncState.PENDING.key,
                StreamSessionSyncState.SYNCING.key,
                StreamSessionSyncState.SYNCED.key
            ))
    }

    /**
     * Converts each state to its key before querying; an empty array queries with an empty key
     * array.
     */
    fun getStreamSessionCollection(syncStateArray: Array<StreamSessionSyncState>): Flowable<List<EkoStreamSessionEntity>> {
        val syncStateList = mutableListOf<String>()
        syncStateArray.forEach {
            syncStateList.add(it.key)
        }
        return UserDatabase
            .get()
            .streamSessionDao()
            .getAll(syncStateList.toTypedArray())
    }

    fun getById(sessionId: String): Flowable<EkoStreamSessionEntity> {
        return UserDatabase
            .get()
            .streamSessionDao()
            .getById(sessionId)
    }

    fun resetSyncState() {
        UserDatabase
            .get()
            .streamSessionDao()
            .updateSyncState(StreamSessionSyncState.SYNCING, StreamSessionSyncState.PENDING)
    }

    fun createStreamSession(
        sessionId: String,
        streamId: String,
        title: String,
        startedAt: DateTime,
        resolution: String
    ) {
        UserDatabase
            .get()
            .streamSessionDao()
            .insert(
                EkoStreamSessionEntity().apply {
                    this.sessionId = sessionId
                    this.streamId = streamId
                    this.title = title
                    this.startTime = startedAt
                    this.resolution = resolution
                }
            )
    }

    fun updateStreamSession(streamEntity: EkoStreamSessionEntity) {
        UserDatabase
            .get()
            .streamSessionDao()
            .update(streamEntity)
    }

    /**
     * onEach sets the state on the caller's own objects and passes that same list to update, so
     * the caller's entities show the new state as well.
     */
    fun markAsSyncing(streamEntities: List<EkoStreamSessionEntity>) {
        UserDatabase
            .get()
            .streamSessionDao()
            .update(streamEntities.onEach { it.syncState = StreamSessionSyncState.SYNCING.key })
    }

    fun markAsSynced(streamEntities: List<EkoStreamSessionEntity>) {
        UserDatabase
            .get()
            .streamSessionDao()
            .update(streamEntities.onEach { it.syncState = StreamSessionSyncState.SYNCED.key })
    }

    /**
     * Because onEach mutates the passed entities, deleteIfExceedRetry sees the incremented counts.
     * The update runs first, so the new count is stored before any row is deleted.
     */
    fun markAsFailed(streamEntities: List<EkoStreamSessionEntity>) {
        UserDatabase
            .get()
            .streamSessionDao()
            .update(
                streamEntities.onEach {
                    it.syncState = StreamSessionSyncState.PENDING.key
                    it.retryCount = it.retryCount + 1
                }
            )

        deleteIfExceedRetry(streamEntities)
    }

    private fun deleteIfExceedRetry(streamEntities: List<EkoStreamSessionEntity>) {
        UserDatabase
            .get()
            .streamSessionDao()
            .apply {
                streamEntities.forEach {
                    // A session is deleted once its count exceeds 3: starting from 0, the fourth
                    // failure raises the count to 4 and removes the session.
                    if (it.retryCount > 3) {
                        delete(it)
                    }
                }
            }
    }


}
