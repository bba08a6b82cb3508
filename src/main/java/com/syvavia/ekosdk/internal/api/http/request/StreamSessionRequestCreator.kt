/*
 * Turns stored watch sessions into the body of one report call: create maps each
 * EkoStreamSessionEntity field by field into a StreamSessionRequest.Session, renaming startTime
 * and endTime to startedAt and endedAt, and wraps the list under the sessions key.
 */
package com.syvavia.ekosdk.internal.api.http.request

import com.syvavia.ekosdk.stream.entity.EkoStreamSessionEntity
import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * Builds one request reporting every given watch session of a stream.
 */
internal class StreamSessionRequestCreator(private val streamSessions: List<EkoStreamSessionEntity>) {

    fun create(): StreamSessionRequest {
        // Keeps input order and size; an empty list yields a request whose sessions array is
        // empty.
        return StreamSessionRequest(streamSessions.map { session ->
            StreamSessionRequest.Session(
                sessionId = session.sessionId,
                streamId = session.streamId,
                title = session.title,
                startedAt = session.startTime,
                endedAt = session.endTime,
                watchSeconds = session.watchSeconds,
                resolution = session.resolution
            )
        })
    }
}

/**
 * Serialized by Gson as one object with a single sessions array.
 */
class StreamSessionRequest(
    @SerializedName("sessions")
    val sessions: List<Session>
) {

    /**
     * One watch session; the times are written by EkoGson's DateTime adapter.
     */
    class Session(
        @SerializedName("sessionId")
        val sessionId: String,
        @SerializedName("streamId")
        val streamId: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("startedAt")
        val startedAt: DateTime?,
        @SerializedName("endedAt")
        val endedAt: DateTime?,
        @SerializedName("watchSeconds")
        val watchSeconds: Long,
        @SerializedName("resolution")
        val resolution: String?
    )
}
