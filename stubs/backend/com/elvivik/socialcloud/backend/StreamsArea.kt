// Stand-in for the back end's video streams and the watch sessions reported on them: creating a
// stream with the URL its broadcaster streams to (POST api/v3/video-streaming), reading one
// (GET api/v3/video-streaming/{streamId}), querying them by status page by page over HTTP
// (GET api/v3/video-streaming/) and the socket (v3/video-streaming.query), disposing a stream's
// streaming URL (DELETE api/v3/video-streaming/{streamId}/streaming-url) and storing the watch
// sessions the SDK sends (POST api/v3/video-streaming/sessions).
package com.elvivik.socialcloud.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.bson.types.ObjectId
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

class StreamsArea(private val backend: StandInBackend) {

    /**
     * One stream. [streamUrl] is where its broadcaster sends the video; it is shown to the
     * broadcaster only and is gone once disposed.
     */
    class Stream(
        val streamId: String,
        val userId: String,
        val title: String,
        val description: String,
        val resolution: String,
        val thumbnailFileId: String?,
        val createdAt: DateTime,
        val order: Long
    ) {
        @Volatile var status: String = STATUS_IDLE
        @Volatile var streamUrl: String? = "rtmp://127.0.0.1/live/" + UUID.randomUUID().toString().replace("-", "")
        @Volatile var updatedAt: DateTime = createdAt
    }

    /** One watch session as the SDK reported it, with the user who watched. */
    class Session(
        val sessionId: String,
        val userId: String,
        val streamId: String,
        val title: String?,
        val startedAt: String?,
        val endedAt: String?,
        val watchSeconds: Long,
        val resolution: String?
    )

    /** What a paging token stands for: the query's statuses and where its next page starts. */
    private class Page(val statuses: List<String>, val offset: Int)

    private val streams = ConcurrentHashMap<String, Stream>()
    private val sessions = ConcurrentHashMap<String, Session>()
    private val tokens = ConcurrentHashMap<String, Page>()
    private val sequence = AtomicLong()

    init {
        backend.http.route("POST", "/api/v3/video-streaming") { call ->
            val caller = call.caller()
            val stream = create(
                caller, call.string("title"), call.string("description"), call.string("resolution"),
                call.string("thumbnailFileId")
            )
            streamListJson(listOf(stream), caller)
        }
        backend.http.route("GET", "/api/v3/video-streaming/{streamId}") { call ->
            val caller = call.caller()
            streamListJson(listOf(stream(call.param("streamId"))), caller)
        }
        backend.http.route("GET", "/api/v3/video-streaming") { call ->
            val caller = call.caller()
            query(call.query["statuses"] ?: emptyList(), call.query("options[limit]")?.toInt(), call.query("options[token]"), caller)
        }
        backend.http.route("DELETE", "/api/v3/video-streaming/{streamId}/streaming-url") { call ->
            val caller = call.caller()
            streamListJson(listOf(disposeStreamingUrl(caller, call.param("streamId"))), caller)
        }
        backend.http.route("POST", "/api/v3/video-streaming/sessions") { call ->
            backend.data.checkApiKey(call.header("X-API-Key"))
            val caller = call.caller()
            storeSessions(caller, call.body.getAsJsonArray("sessions") ?: JsonArray())
            null
        }
        backend.socket.on("v3/video-streaming.query") { call ->
            val caller = call.caller()
            val options = call.request.getAsJsonObject("options") ?: JsonObject()
            query(call.strings("statuses"), options.intOrNull("limit"), options.stringOrNull("token"), caller)
        }
    }

    fun stream(streamId: String): Stream = streams[streamId] ?: throw BackendException.notFound("stream $streamId not found")

    /** The watch sessions stored for [streamId], by their session ids. */
    fun sessions(streamId: String): Map<String, Session> = sessions.filterValues { it.streamId == streamId }

    /**
     * The broadcaster has started sending video to the stream's URL: an idle stream goes live.
     */
    @Synchronized
    fun broadcast(streamId: String): Stream = stream(streamId).apply {
        if (streamUrl == null || status != STATUS_IDLE) throw BackendException.invalidParameter("stream $streamId cannot go live")
        status = STATUS_LIVE
        updatedAt = DateTime.now()
    }

    @Synchronized
    fun create(caller: BackendData.User, title: String?, description: String?, resolution: String?, thumbnailFileId: String?): Stream {
        if (title.isNullOrBlank()) throw BackendException.invalidParameter("title is required")
        if (resolution !in RESOLUTIONS) throw BackendException.invalidParameter("unknown resolution $resolution")
        if (thumbnailFileId != null && backend.files.file(thumbnailFileId).type != FilesArea.TYPE_IMAGE) {
            throw BackendException.invalidParameter("thumbnail $thumbnailFileId is not an image")
        }
        val stream = Stream(
            ObjectId.get().toHexString(), caller.userId, title, description ?: "", resolution!!, thumbnailFileId,
            DateTime.now(), sequence.incrementAndGet()
        )
        streams[stream.streamId] = stream
        return stream
    }

    /**
     * Only the broadcaster may dispose its streaming URL; a live stream ends with it.
     */
    @Synchronized
    private fun disposeStreamingUrl(caller: BackendData.User, streamId: String): Stream = stream(streamId).apply {
        if (userId != caller.userId) throw BackendException(403, 400300, "only the broadcaster may dispose the streaming url")
        streamUrl = null
        if (status == STATUS_LIVE) status = STATUS_ENDED
        updatedAt = DateTime.now()
    }

    /**
     * Stores every session of the request or, when one names a missing stream, none of them.
     */
    private fun storeSessions(caller: BackendData.User, list: JsonArray) {
        val received = list.map { it.asJsonObject }.map { session ->
            val sessionId = session.stringOrNull("sessionId") ?: throw BackendException.invalidParameter("sessionId is required")
            val streamId = session.stringOrNull("streamId") ?: throw BackendException.invalidParameter("streamId is required")
            stream(streamId)
            Session(
                sessionId, caller.userId, streamId, session.stringOrNull("title"), session.stringOrNull("startedAt"),
                session.stringOrNull("endedAt"), session.get("watchSeconds")?.asLong ?: 0L, session.stringOrNull("resolution")
            )
        }
        received.forEach { sessions[it.sessionId] = it }
    }

    /**
     * The streams in [statuses] (all when none is given), newest first. A first page holds up to
     * [limit] streams; a token gives the page it was issued for, with the first page's statuses.
     */
    private fun query(statuses: List<String>, limit: Int?, token: String?, caller: BackendData.User): JsonObject {
        val page = if (token != null) {
            tokens[token] ?: throw BackendException.invalidParameter("invalid token $token")
        } else {
            Page(statuses, 0)
        }
        val pageSize = limit ?: DEFAULT_LIMIT
        if (pageSize <= 0) throw BackendException.invalidParameter("limit must be positive")
        val matching = streams.values
            .filter { page.statuses.isEmpty() || it.status in page.statuses }
            .sortedByDescending { it.order }
        val items = matching.drop(page.offset).take(pageSize)
        val next = page.offset + items.size
        return JsonObject().apply {
            add("results", streamListJson(items, caller))
            add("paging", JsonObject().apply {
                addProperty("next", if (next < matching.size) issue(Page(page.statuses, next)) else null)
                addProperty("previous", if (page.offset > 0) issue(Page(page.statuses, maxOf(0, page.offset - pageSize))) else null)
            })
        }
    }

    private fun issue(page: Page): String {
        val token = ObjectId.get().toHexString()
        tokens[token] = page
        return token
    }

    /**
     * The body the stream endpoints answer with: the streams, their broadcasters and thumbnails.
     */
    fun streamListJson(list: List<Stream>, caller: BackendData.User): JsonObject = JsonObject().apply {
        add("videoStreamings", JsonArray().apply { list.forEach { add(streamJson(it, caller)) } })
        add("users", JsonArray().apply {
            backend.data.users(list.map { it.userId }.distinct()).forEach { add(backend.data.userJson(it)) }
        })
        add("files", JsonArray().apply {
            backend.files.files(list.mapNotNull { it.thumbnailFileId }.distinct()).forEach { add(backend.files.fileJson(it)) }
        })
    }

    /** The stream as the SDK's stream DTO reads it; the broadcaster alone sees its streaming URL. */
    private fun streamJson(stream: Stream, caller: BackendData.User): JsonObject = JsonObject().apply {
        addProperty("streamId", stream.streamId)
        addProperty("title", stream.title)
        addProperty("description", stream.description)
        addProperty("isDeleted", false)
        addProperty("thumbnailFileId", stream.thumbnailFileId)
        addProperty("userId", stream.userId)
        if (caller.userId == stream.userId) {
            add("broadcasterData", JsonObject().apply { stream.streamUrl?.let { addProperty("url", it) } })
        }
        addProperty("status", stream.status)
        addProperty("isReconnecting", false)
        addProperty("resolution", stream.resolution)
        addProperty("createdAt", DATE_FORMAT.print(stream.createdAt))
        addProperty("updatedAt", DATE_FORMAT.print(stream.updatedAt))
    }

    private fun JsonObject.stringOrNull(name: String): String? =
        get(name)?.takeIf { it.isJsonPrimitive }?.asString

    private fun JsonObject.intOrNull(name: String): Int? =
        get(name)?.takeIf { it.isJsonPrimitive }?.asInt

    companion object {
        const val STATUS_IDLE = "idle"
        const val STATUS_LIVE = "live"
        const val STATUS_ENDED = "ended"
        private val RESOLUTIONS = setOf("SD", "HD", "FHD")
        private const val DEFAULT_LIMIT = 10
        private val DATE_FORMAT = ISODateTimeFormat.dateTime().withZoneUTC()
    }
}
