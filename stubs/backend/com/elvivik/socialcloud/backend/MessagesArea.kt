// Stand-in for the back end's chat messages (MessageApi): sending with the id the client chose,
// reading one or a filtered, paged list of a channel, editing, soft deleting, flagging, and the
// v3.message.didCreate event that reaches the other members' sockets. Reactions on messages are
// kept by ReactionsArea and counted here.
package com.elvivik.socialcloud.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import org.bson.types.ObjectId
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat
import java.util.concurrent.ConcurrentHashMap

class MessagesArea(private val backend: StandInBackend) {

    class Message(
        val messageId: String,
        val channelId: String,
        val userId: String,
        val parentId: String?,
        val fileId: String?,
        val type: String,
        val channelSegment: Int,
        val createdAt: DateTime
    ) {
        var data: JsonObject = JsonObject()
        var metadata: JsonObject? = null
        var tags: List<String> = emptyList()
        var mentionees: JsonArray = JsonArray()
        var isDeleted = false
        var editedAt: DateTime? = null
        var updatedAt: DateTime = createdAt
        val flaggedBy: MutableSet<String> = ConcurrentHashMap.newKeySet()
    }

    private val messages = ConcurrentHashMap<String, Message>()
    private val segments = ConcurrentHashMap<String, Int>()

    fun message(messageId: String): Message =
        messages[messageId] ?: throw BackendException.notFound("message $messageId not found")

    /**
     * Stores a message as [userId] sends it and tells the other members' sockets. The caller may
     * choose its id (the SDK does, to show the message before it is stored); a parent must exist
     * in the same channel.
     */
    @Synchronized
    fun createMessage(
        userId: String, channelId: String?, type: String?, data: JsonObject?, messageId: String? = null,
        parentId: String? = null, fileId: String? = null, tags: List<String> = emptyList(),
        metadata: JsonObject? = null, mentionees: JsonArray = JsonArray()
    ): Message {
        if (channelId.isNullOrBlank()) throw BackendException.invalidParameter("channelId is required")
        if (type.isNullOrBlank()) throw BackendException.invalidParameter("type is required")
        if (messageId != null && messages.containsKey(messageId)) {
            throw BackendException.invalidParameter("message $messageId already exists")
        }
        if (parentId != null && message(parentId).channelId != channelId) {
            throw BackendException.invalidParameter("parent $parentId is in another channel")
        }
        if (fileId != null) backend.files.file(fileId)
        if (type == "text" && data?.get("text")?.takeIf { it.isJsonPrimitive }?.asString.isNullOrEmpty()) {
            throw BackendException.invalidParameter("a text message needs its text")
        }
        val segment = segments.merge(channelId, 1, Int::plus)!!
        val message = Message(messageId ?: ObjectId.get().toHexString(), channelId, userId, parentId, fileId, type,
            segment, DateTime.now()).apply {
            this.data = data?.deepCopy() ?: JsonObject()
            this.metadata = metadata?.deepCopy()
            this.tags = tags
            this.mentionees = mentionees.deepCopy()
        }
        messages[message.messageId] = message
        backend.socket.connectedUserIds().distinct().filter { it != userId }.forEach { member ->
            backend.socket.push(member, "v3.message.didCreate", messageListJson(listOf(message), backend.data.user(member)))
        }
        return message
    }

    /** Only the sender edits; the given parts replace the stored ones. */
    @Synchronized
    fun updateMessage(caller: BackendData.User, messageId: String, body: JsonObject): Message {
        val message = message(messageId)
        if (message.isDeleted) throw BackendException.notFound("message $messageId is deleted")
        if (message.userId != caller.userId) throw BackendException(403, 400300, "cannot edit another user's message")
        body.obj("data")?.let { message.data = it.deepCopy() }
        body.obj("metadata")?.let { message.metadata = it.deepCopy() }
        body.get("tags")?.takeIf { it.isJsonArray }?.let { message.tags = it.asJsonArray.map(JsonElement::getAsString) }
        body.get("mentionees")?.takeIf { it.isJsonArray }?.let { message.mentionees = it.asJsonArray.deepCopy() }
        message.editedAt = DateTime.now()
        message.updatedAt = message.editedAt!!
        return message
    }

    /** Only the sender deletes; the message stays, marked deleted, with its content cleared. */
    @Synchronized
    fun deleteMessage(caller: BackendData.User, messageId: String) {
        val message = message(messageId)
        if (message.isDeleted) throw BackendException.notFound("message $messageId is deleted")
        if (message.userId != caller.userId) throw BackendException(403, 400300, "cannot delete another user's message")
        message.isDeleted = true
        message.data = JsonObject()
        message.updatedAt = DateTime.now()
    }

    /**
     * The messages of a channel that pass the filters, oldest first: a parent (null for those
     * with none) when filtered by parent, deleted ones left out when [isDeleted] is false, at
     * least one of [tags] and none of [excludeTags], of [type] when given.
     */
    fun find(
        channelId: String, filterByParentId: Boolean = false, parentId: String? = null, isDeleted: Boolean? = null,
        tags: List<String> = emptyList(), excludeTags: List<String> = emptyList(), type: String? = null
    ): List<Message> = messages.values.filter { message ->
        message.channelId == channelId &&
            (!filterByParentId || message.parentId == parentId) &&
            (isDeleted == null || message.isDeleted == isDeleted) &&
            (tags.isEmpty() || message.tags.any { it in tags }) &&
            message.tags.none { it in excludeTags } &&
            (type == null || message.type == type)
    }.sortedBy { it.channelSegment }

    /**
     * The messages as MessageQueryDto reads them, seen by [viewer] (its reactions and flag),
     * with their senders and files.
     */
    fun messageListJson(list: List<Message>, viewer: BackendData.User, paging: JsonObject? = null): JsonObject =
        JsonObject().apply {
            add("messages", JsonArray().apply { list.forEach { add(messageJson(it, viewer)) } })
            add("users", JsonArray().apply {
                backend.data.users(list.map { it.userId }.distinct()).forEach { add(backend.data.userJson(it)) }
            })
            add("files", JsonArray().apply {
                val fileIds = list.flatMap { listOfNotNull(it.fileId, it.data.string("thumbnailFileId")) }
                backend.files.files(fileIds.distinct()).forEach { add(backend.files.fileJson(it)) }
            })
            paging?.let { add("paging", it) }
        }

    private fun messageJson(message: Message, viewer: BackendData.User): JsonObject = JsonObject().apply {
        val counts = backend.reactions.counts(REFERENCE_TYPE, message.messageId)
        addProperty("messageId", message.messageId)
        addProperty("channelId", message.channelId)
        addProperty("userId", message.userId)
        addProperty("parentId", message.parentId)
        addProperty("fileId", message.fileId)
        addProperty("type", message.type)
        addProperty("channelSegment", message.channelSegment)
        addProperty("childrenNumber", messages.values.count { it.parentId == message.messageId })
        add("data", message.data.deepCopy())
        add("metadata", message.metadata?.deepCopy())
        addProperty("isDeleted", message.isDeleted)
        addProperty("readByCount", 0)
        addProperty("flagCount", message.flaggedBy.size)
        addProperty("flag", if (viewer.userId in message.flaggedBy) 1 else 0)
        add("tags", JsonArray().apply { message.tags.forEach { add(it) } })
        add("reactions", JsonObject().apply { counts.forEach { (name, count) -> addProperty(name, count) } })
        addProperty("reactionCount", counts.values.sum())
        add("myReactions", JsonArray().apply {
            backend.reactions.myReactions(REFERENCE_TYPE, message.messageId, viewer.userId).forEach { add(it) }
        })
        add("mentionees", message.mentionees.deepCopy())
        message.editedAt?.let { addProperty("editedAt", DATE_FORMAT.print(it)) }
        addProperty("createdAt", DATE_FORMAT.print(message.createdAt))
        addProperty("updatedAt", DATE_FORMAT.print(message.updatedAt))
    }

    /**
     * One page of [list] (oldest first) and its tokens: a token names the message it continues
     * from and the page size, `before` for older messages (previous) and `after` for newer (next).
     * A token wins over `last` (the newest n), `first` (the oldest n) and skip/limit (counted from
     * the newest).
     */
    private fun page(list: List<Message>, call: HttpApi.Call): Pair<List<Message>, JsonObject> {
        val token = call.query("options[token]")
        val first = call.query("options[first]")?.toInt()
        val last = call.query("options[last]")?.toInt()
        val limit = call.query("options[limit]")?.toInt() ?: DEFAULT_PAGE_SIZE
        val skip = call.query("options[skip]")?.toInt() ?: 0
        val page: List<Message>
        val size: Int
        if (token != null) {
            val parts = token.split(':')
            if (parts.size != 3 || parts[0] !in setOf("before", "after")) throw BackendException.invalidParameter("invalid token")
            val anchor = parts[1].toInt()
            size = parts[2].toInt()
            page = if (parts[0] == "before") list.filter { it.channelSegment < anchor }.takeLast(size)
            else list.filter { it.channelSegment > anchor }.take(size)
        } else if (last != null) {
            size = last
            page = list.takeLast(last)
        } else if (first != null) {
            size = first
            page = list.take(first)
        } else {
            if (limit <= 0 || skip < 0) throw BackendException.invalidParameter("invalid limit or skip")
            size = limit
            page = list.dropLast(skip).takeLast(limit)
        }
        val paging = JsonObject()
        if (page.isNotEmpty()) {
            if (list.first() != page.first()) paging.addProperty("previous", "before:${page.first().channelSegment}:$size")
            if (list.last() != page.last()) paging.addProperty("next", "after:${page.last().channelSegment}:$size")
        }
        return page to paging
    }

    init {
        val http = backend.http
        http.route("POST", "/api/v3/messages") { call ->
            val caller = call.caller()
            val body = call.body
            val message = createMessage(
                caller.userId, call.string("channelId"), call.string("type"), body.obj("data"), call.string("messageId"),
                call.string("parentId"), call.string("fileId"),
                body.get("tags")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString } ?: emptyList(),
                body.obj("metadata"), body.get("mentionees")?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()
            )
            messageListJson(listOf(message), caller)
        }
        http.route("GET", "/api/v3/messages/{messageId}") { call ->
            messageListJson(listOf(message(call.param("messageId"))), call.caller())
        }
        http.route("PUT", "/api/v3/messages/{messageId}") { call ->
            val caller = call.caller()
            messageListJson(listOf(updateMessage(caller, call.param("messageId"), call.body)), caller)
        }
        http.route("DELETE", "/api/v3/messages/{messageId}") { call ->
            deleteMessage(call.caller(), call.param("messageId"))
            JsonObject().apply { addProperty("success", true) }
        }
        http.route("GET", "/api/v3/messages") { call ->
            val caller = call.caller()
            val channelId = call.query("channelId") ?: throw BackendException.invalidParameter("channelId is required")
            val list = find(
                channelId, call.query("filterByParentId") == "true", call.query("parentId"),
                call.query("isDeleted")?.toBoolean(), call.query["tags"] ?: emptyList(),
                call.query["excludeTags"] ?: emptyList(), call.query("type")
            )
            val (page, paging) = page(list, call)
            messageListJson(page, caller, paging)
        }
        http.route("POST", "/api/v3/messages/{messageId}/flag") { call ->
            val caller = call.caller()
            val message = message(call.param("messageId"))
            message.flaggedBy += caller.userId
            messageListJson(listOf(message), caller)
        }
        http.route("DELETE", "/api/v3/messages/{messageId}/unflag") { call ->
            val caller = call.caller()
            val message = message(call.param("messageId"))
            message.flaggedBy -= caller.userId
            messageListJson(listOf(message), caller)
        }
        http.route("GET", "/api/v3/messages/{messageId}/isFlaggedByMe") { call ->
            val caller = call.caller()
            JsonObject().apply { addProperty("result", caller.userId in message(call.param("messageId")).flaggedBy) }
        }
        backend.reactions.onCheck(REFERENCE_TYPE) { messageId -> message(messageId) }
        backend.reactions.onChange(REFERENCE_TYPE) { messageId ->
            messages[messageId]?.updatedAt = DateTime.now()
        }
    }

    private fun JsonObject.obj(name: String): JsonObject? = get(name)?.takeIf { it.isJsonObject }?.asJsonObject

    private fun JsonObject.string(name: String): String? = get(name)?.takeIf { it.isJsonPrimitive }?.asString

    companion object {
        const val REFERENCE_TYPE = "message"
        private const val DEFAULT_PAGE_SIZE = 20
        private val DATE_FORMAT = ISODateTimeFormat.dateTime().withZoneUTC()
    }
}
