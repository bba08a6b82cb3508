/*
 * Stores one stream viewing session as a Room row in the stream_session table, tracking its watch
 * time, time range, resolution and sync progress. A new instance starts with a fresh ObjectId hex
 * key, the PENDING sync key and zero retries. Equality compares every stored field, the hash
 * covers all of them except retryCount, and the debug string lists every field before handing the
 * helper to the superclass.
 */
package com.syvavia.ekosdk.stream.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.syvavia.ekosdk.EkoObject
import com.syvavia.ekosdk.stream.StreamSessionSyncState
import com.google.common.base.MoreObjects
import com.google.common.base.Objects

import org.bson.types.ObjectId
import org.joda.time.DateTime

@Entity(tableName = "stream_session")
class EkoStreamSessionEntity : EkoObject() {
    /**
     * Each new instance gets a distinct ObjectId hex string as its primary key unless a value is
     * assigned.
     */
    @PrimaryKey
    var sessionId: String = ObjectId.get().toHexString()
    var streamId: String? = null
    var title: String? = null
    var watchSeconds: Long = 0L
    var startTime: DateTime? = null
    var endTime: DateTime? = null
    var resolution: String? = null
    /**
     * Holds the enum's string key rather than the enum itself, starting at PENDING.
     */
    var syncState: String = StreamSessionSyncState.PENDING.key
    var syncedAt: DateTime? = null
    var retryCount: Int = 0

    override fun getId(): String = sessionId

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other === this) return true

        // The safe cast makes any object of another type compare unequal instead of throwing.
        val session = other as? EkoStreamSessionEntity ?: return false
        return Objects.equal(sessionId, session.sessionId)
                && Objects.equal(streamId, session.streamId)
                && Objects.equal(title, session.title)
                && Objects.equal(watchSeconds, session.watchSeconds)
                && Objects.equal(startTime, session.startTime)
                && Objects.equal(endTime, session.endTime)
                && Objects.equal(resolution, session.resolution)
                && Objects.equal(syncState, session.syncState)
                && Objects.equal(syncedAt, session.syncedAt)
                && Objects.equal(retryCount, session.retryCount)
    }

    override fun hashCode(): Int {
        // retryCount is left out here; equal objects still hash equally because equals checks it
        // as well.
        return Objects.hashCode(
                sessionId,
                streamId,
                title,
                watchSeconds,
                startTime,
                endTime,
                resolution,
                syncState,
                syncedAt
        )
    }

    override fun internalToString(toStringHelper: MoreObjects.ToStringHelper?): String {
        // Fields are added only when a helper is given, and watchSeconds, startTime and endTime
        // appear under the labels duration, startedAt and endedAt; the superclass call runs in
        // both cases.
        return toStringHelper?.run {
            add("sessionId", sessionId)
            add("streamId", streamId)
            add("title", title)
            add("duration", watchSeconds)
            add("startedAt", startTime)
            add("endedAt", endTime)
            add("resolution", resolution)
            add("syncState", syncState)
            add("syncedAt", syncedAt)
            add("retryCount", retryCount)
        }.run { super.internalToString(toStringHelper) }
    }

}
