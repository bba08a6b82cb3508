// Stand-in for the back end's comments on posts and contents: create, edit, soft and hard delete,
// flags, the query with its two paging types (pages in the sort order, and scrollable windows over
// the oldest-first list) for CommentApi (api/v3/comments, api/v4/comments) and the socket methods
// v3/comment.*, the reaction counts from ReactionsArea, and the comment events published over MQTT
// on the comment's path.
package com.elvivik.socialcloud.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.bson.types.ObjectId
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat
import java.util.concurrent.atomic.AtomicLong

/**
 * Keeps every comment in an insertion-ordered map keyed by id, with an atomic counter giving each
 * one a creation number that the code sorts and pages by. It registers its HTTP routes, socket
 * handlers and hooks on the reactions and posts areas when it is constructed. Each write (create,
 * edit, delete, flag) changes the comment while holding this object's lock, then publishes an
 * event after releasing it, and the event's data is the same body the write returns. A query
 * filters the comments on one object and sorts them by creation number. It then takes a window
 * from the token or from the paging options, and writes the next and previous tokens as order,
 * direction, creation number and size joined by dots. When a comment's reactions change, it
 * compares them with the list it last saw on that comment to find the reaction that was added or
 * removed, and sends that reaction's user as the sender.
 */
class CommentsArea(private val backend: StandInBackend) {

    /**
     * One comment. [seq] orders the comments by creation; [flaggers] are the users who flagged it.
     */
    class Comment(
        val commentId: String,
        val seq: Long,
        val referenceType: String,
        val referenceId: String,
        val userId: String,
        val parentId: String?,
        val rootId: String?,
        val path: String,
        val createdAt: DateTime
    ) {
        var data: JsonObject = JsonObject()
        var metadata: JsonObject? = null
        var mentionees: JsonArray = JsonArray()
        var isDeleted = false
        var editedAt: DateTime = createdAt
        var updatedAt: DateTime = createdAt
        val flaggers = LinkedHashSet<String>()
    }

    /** The filters and paging options of one comment query, from HTTP or the socket. */
    class Query(
        val referenceType: String?,
        val referenceId: String?,
        val filterByParentId: Boolean,
        val parentId: String?,
        val isDeleted: Boolean?,
        val sortBy: String?,
        val type: String?,
        val limit: Int?,
        val skip: Int?,
        val first: Int?,
        val last: Int?,
        val token: String?
    )

    private val comments = LinkedHashMap<String, Comment>()
    private val sequence = AtomicLong()

    /** The reactions last seen on each comment, to tell which reaction a change added or removed. */
    private val seenReactions = HashMap<String, List<ReactionsArea.Reaction>>()

    init {
        val http = backend.http
        http.route("POST", "/api/v3/comments") { call ->
            val caller = call.caller()
            listJson(listOf(create(caller, call.body)), caller)
        }
        http.route("PUT", "/api/v3/comments/{commentId}") { call ->
            update(call.caller(), call.param("commentId"), call.body)
        }
        http.route("DELETE", "/api/v4/comments/{commentId}") { call ->
            delete(call.caller(), call.param("commentId"), call.query("permanent")?.toBoolean() ?: false)
        }
        http.route("GET", "/api/v3/comments") { call ->
            val options = { name: String -> call.query("options[$name]") }
            query(call.caller(), Query(
                call.query("referenceType"), call.query("referenceId"),
                call.query("filterByParentId")?.toBoolean() ?: false, call.query("parentId"),
                call.query("isDeleted")?.toBoolean(), call.query("sortBy"), options("type"),
                options("limit")?.toIntOrNull(), options("skip")?.toIntOrNull(), options("first")?.toIntOrNull(),
                options("last")?.toIntOrNull(), options("token")
            ))
        }
        http.route("POST", "/api/v3/comments/{commentId}/flag") { call ->
            flag(call.caller(), call.param("commentId"), true)
        }
        http.route("DELETE", "/api/v3/comments/{commentId}/unflag") { call ->
            flag(call.caller(), call.param("commentId"), false)
        }
        http.route("GET", "/api/v3/comments/{commentId}/isflagbyme") { call ->
            val caller = call.caller()
            JsonObject().apply { addProperty("result", synchronized(this@CommentsArea) { find(call.param("commentId")) }.flaggers.contains(caller.userId)) }
        }

        val socket = backend.socket
        socket.on("v3/comment.create") { call ->
            val caller = call.caller()
            listJson(listOf(create(caller, call.request)), caller)
        }
        socket.on("v3/comment.update") { call ->
            update(call.caller(), call.string("commentId") ?: throw BackendException.invalidParameter("commentId is required"), call.request)
        }
        socket.on("v3/comment.query") { call ->
            val request = call.request
            val options = request.getAsJsonObject("options") ?: JsonObject()
            fun JsonObject.text(name: String) = get(name)?.takeIf { it.isJsonPrimitive }?.asString
            query(call.caller(), Query(
                request.text("referenceType"), request.text("referenceId"),
                request.text("filterByParentId")?.toBoolean() ?: false, request.text("parentId"),
                request.text("isDeleted")?.toBoolean(), request.text("sortBy"), options.text("type"),
                options.text("limit")?.toDoubleOrNull()?.toInt(), options.text("skip")?.toDoubleOrNull()?.toInt(),
                options.text("first")?.toDoubleOrNull()?.toInt(), options.text("last")?.toDoubleOrNull()?.toInt(),
                options.text("token")
            ))
        }

        backend.reactions.onCheck(REFERENCE_TYPE_COMMENT) { commentId ->
            synchronized(this) { find(commentId).takeIf { !it.isDeleted } ?: throw BackendException.notFound("comment $commentId is deleted") }
        }
        backend.reactions.onChange(REFERENCE_TYPE_COMMENT) { commentId -> reactionChanged(commentId) }
        backend.posts.commentCounts = { postId -> commentsCount(REFERENCE_TYPE_POST, postId) }
    }

    /** The comment with this id, deleted or not; null when there is none (or it was hard deleted). */
    @Synchronized
    fun comment(commentId: String): Comment? = comments[commentId]

    /** How many comments, not deleted, are on the object (replies included). */
    @Synchronized
    fun commentsCount(referenceType: String, referenceId: String): Int =
        comments.values.count { it.referenceType == referenceType && it.referenceId == referenceId && !it.isDeleted }

    private fun find(commentId: String): Comment =
        comments[commentId] ?: throw BackendException.notFound("comment $commentId not found")

    /**
     * Makes the comment that [caller] sends in [body] (CreateCommentRequest's fields) and
     * publishes it, as the create route does; a test calls it for a user other than the SDK's.
     */
    fun create(caller: BackendData.User, body: JsonObject): Comment {
        val referenceType = body.text("referenceType")
        val referenceId = body.text("referenceId")
        if (referenceType !in REFERENCE_TYPES) throw BackendException.invalidParameter("referenceType must be post or content")
        if (referenceId.isNullOrBlank()) throw BackendException.invalidParameter("referenceId is required")
        val data = body.get("data")?.takeIf { it.isJsonObject }?.asJsonObject
            ?: throw BackendException.invalidParameter("data is required")
        val referencePath = referencePath(referenceType!!, referenceId)
        val comment = synchronized(this) {
            val commentId = body.text("commentId")?.takeIf { it.isNotBlank() } ?: ObjectId.get().toHexString()
            if (comments.containsKey(commentId)) throw BackendException.invalidParameter("comment $commentId exists")
            val parent = body.text("parentId")?.let { parentId ->
                find(parentId).also {
                    if (it.isDeleted) throw BackendException.notFound("comment $parentId is deleted")
                    if (it.referenceType != referenceType || it.referenceId != referenceId) {
                        throw BackendException.invalidParameter("the parent comment is on another object")
                    }
                }
            }
            Comment(
                commentId, sequence.incrementAndGet(), referenceType!!, referenceId, caller.userId, parent?.commentId,
                parent?.let { it.rootId ?: it.commentId }, "$referencePath/comment/$commentId",
                DateTime.now()
            ).apply {
                this.data = data
                metadata = body.get("metadata")?.takeIf { it.isJsonObject }?.asJsonObject
                mentionees = body.get("mentionees")?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()
                comments[commentId] = this
            }
        }
        publish(EVENT_CREATED, comment, caller)
        return comment
    }

    private fun update(caller: BackendData.User, commentId: String, body: JsonObject): JsonObject {
        val comment = synchronized(this) {
            val comment = find(commentId)
            if (comment.isDeleted) throw BackendException.notFound("comment $commentId is deleted")
            if (comment.userId != caller.userId) throw BackendException(403, 400300, "only the author can edit a comment")
            body.get("data")?.takeIf { it.isJsonObject }?.asJsonObject?.let { data ->
                data.entrySet().forEach { (name, value) -> comment.data.add(name, value) }
            }
            body.get("metadata")?.takeIf { it.isJsonObject }?.let { comment.metadata = it.asJsonObject }
            body.get("mentionees")?.takeIf { it.isJsonArray }?.let { comment.mentionees = it.asJsonArray }
            comment.editedAt = DateTime.now()
            comment.updatedAt = comment.editedAt
            comment
        }
        publish(EVENT_UPDATED, comment, caller)
        return listJson(listOf(comment), caller)
    }

    private fun delete(caller: BackendData.User, commentId: String, permanent: Boolean): JsonObject {
        val comment = synchronized(this) {
            val comment = find(commentId)
            if (comment.userId != caller.userId) throw BackendException(403, 400300, "only the author can delete a comment")
            if (comment.isDeleted && !permanent) throw BackendException.notFound("comment $commentId is deleted")
            comment.isDeleted = true
            comment.updatedAt = DateTime.now()
            if (permanent) {
                // The replies go with it.
                comments.values.removeIf { it.commentId == commentId || it.rootId == commentId || it.parentId == commentId }
            }
            comment
        }
        publish(EVENT_DELETED, comment, caller)
        return JsonObject().apply { addProperty("success", true) }
    }

    private fun flag(caller: BackendData.User, commentId: String, flag: Boolean): JsonObject {
        val comment = synchronized(this) {
            val comment = find(commentId)
            if (comment.isDeleted) throw BackendException.notFound("comment $commentId is deleted")
            val changed = if (flag) comment.flaggers.add(caller.userId) else comment.flaggers.remove(caller.userId)
            if (!changed) {
                throw BackendException.invalidParameter(if (flag) "already flagged" else "not flagged")
            }
            comment.updatedAt = DateTime.now()
            comment
        }
        publish(if (flag) EVENT_FLAGGED else EVENT_UNFLAGGED, comment, caller)
        return listJson(listOf(comment), caller)
    }

    private fun query(caller: BackendData.User, query: Query): JsonObject {
        if (query.referenceType !in REFERENCE_TYPES) throw BackendException.invalidParameter("referenceType must be post or content")
        if (query.referenceId.isNullOrBlank()) throw BackendException.invalidParameter("referenceId is required")
        val token = query.token?.let { Token.parse(it) }
        // Scrollable windows run over the oldest-first list; pages follow sortBy, or the token's order.
        val ascending = token?.ascending ?: (query.type == TYPE_SCROLLABLE || query.sortBy == SORT_FIRST_CREATED)
        val window = synchronized(this) {
            val all = comments.values.filter {
                it.referenceType == query.referenceType && it.referenceId == query.referenceId &&
                    (!query.filterByParentId || it.parentId == query.parentId) &&
                    (query.isDeleted == null || it.isDeleted == query.isDeleted)
            }.sortedBy { it.seq }.let { if (ascending) it else it.reversed() }
            val (from, count) = when {
                token != null -> {
                    val index = all.indexOfFirst { if (ascending) it.seq > token.seq else it.seq < token.seq }
                        .let { if (it < 0) all.size else it }
                    if (token.after) index to token.size
                    else {
                        val before = all.count { if (ascending) it.seq < token.seq else it.seq > token.seq }
                        maxOf(0, before - token.size) to minOf(token.size, before)
                    }
                }
                query.type == TYPE_SCROLLABLE && query.last != null -> maxOf(0, all.size - query.last) to query.last
                query.type == TYPE_SCROLLABLE -> 0 to (query.first ?: DEFAULT_LIMIT)
                else -> (query.skip ?: 0) to (query.limit ?: DEFAULT_LIMIT)
            }
            val page = all.drop(from).take(count)
            val next = if (page.isNotEmpty() && from + page.size < all.size) Token(ascending, true, page.last().seq, count) else null
            val previous = if (page.isNotEmpty() && from > 0) Token(ascending, false, page.first().seq, count) else null
            Triple(page, next, previous)
        }
        return listJson(window.first, caller).apply {
            add("paging", JsonObject().apply {
                addProperty("next", window.second?.toString())
                addProperty("previous", window.third?.toString())
            })
        }
    }

    /** A paging token: the order, whether it pages after or before the comment [seq], and the page size. */
    private class Token(val ascending: Boolean, val after: Boolean, val seq: Long, val size: Int) {
        override fun toString() = "${if (ascending) "asc" else "desc"}.${if (after) "after" else "before"}.$seq.$size"

        companion object {
            fun parse(text: String): Token {
                val parts = text.split('.')
                val seq = parts.getOrNull(2)?.toLongOrNull()
                val size = parts.getOrNull(3)?.toIntOrNull()
                if (parts.size != 4 || seq == null || size == null || size <= 0) {
                    throw BackendException.invalidParameter("invalid token")
                }
                return Token(parts[0] == "asc", parts[1] == "after", seq, size)
            }
        }
    }

    private fun reactionChanged(commentId: String) {
        val comment = synchronized(this) { comments[commentId]?.also { it.updatedAt = DateTime.now() } } ?: return
        val now = backend.reactions.find(REFERENCE_TYPE_COMMENT, commentId)
        val before = synchronized(seenReactions) { seenReactions.put(commentId, now) ?: emptyList() }
        val added = now.firstOrNull { reaction -> before.none { it.reactionId == reaction.reactionId } }
        val reactor = added ?: before.firstOrNull { reaction -> now.none { it.reactionId == reaction.reactionId } } ?: return
        val user = runCatching { backend.data.user(reactor.userId) }.getOrNull() ?: return
        publish(if (added != null) EVENT_REACTION_ADDED else EVENT_REACTION_REMOVED, comment, user) {
            add("reactor", JsonObject().apply {
                addProperty("reactionId", reactor.reactionId)
                addProperty("reactionName", reactor.reactionName)
                addProperty("userId", reactor.userId)
                addProperty("createdAt", DATE_FORMAT.print(reactor.createdAt))
                addProperty("updatedAt", DATE_FORMAT.print(reactor.createdAt))
            })
        }
    }

    /** Publishes [event] with the comment on its path, where the comment's and its post's subscribers get it. */
    private fun publish(event: String, comment: Comment, sender: BackendData.User, extra: JsonObject.() -> Unit = {}) {
        val payload = JsonObject().apply {
            addProperty("id", ObjectId.get().toHexString())
            addProperty("eventType", event)
            addProperty("networkId", backend.data.networkId)
            addProperty("path", comment.path)
            addProperty("senderId", sender.userId)
            addProperty("sendTime", DATE_FORMAT.print(DateTime.now()))
            add("data", listJson(listOf(comment), sender).apply(extra))
        }
        runCatching { backend.mqtt.publish(comment.path, payload) }
    }

    /**
     * The body the comment endpoints answer with: the comments as [caller] sees them, the latest
     * replies of each, and the users they name.
     */
    private fun listJson(list: List<Comment>, caller: BackendData.User): JsonObject {
        val (children, users) = synchronized(this) {
            val children = list.filter { it.parentId == null }.flatMap { parent ->
                comments.values.filter { it.parentId == parent.commentId && !it.isDeleted }
                    .sortedByDescending { it.seq }.take(LATEST_REPLIES)
            }
            val userIds = (list + children).flatMap { comment ->
                listOf(comment.userId) + comment.mentionees.flatMap { mention ->
                    mention.asJsonObject.getAsJsonArray("userIds")?.map { it.asString } ?: emptyList()
                }
            }.distinct()
            children to userIds.mapNotNull { runCatching { backend.data.user(it) }.getOrNull() }
        }
        return JsonObject().apply {
            add("comments", JsonArray().apply { list.forEach { add(commentJson(it, caller)) } })
            add("commentChildren", JsonArray().apply { children.forEach { add(commentJson(it, caller)) } })
            add("users", JsonArray().apply { users.forEach { add(backend.data.userJson(it)) } })
            add("files", JsonArray())
        }
    }

    private fun commentJson(comment: Comment, caller: BackendData.User): JsonObject = synchronized(this) {
        val counts = backend.reactions.counts(REFERENCE_TYPE_COMMENT, comment.commentId)
        JsonObject().apply {
            addProperty("commentId", comment.commentId)
            addProperty("path", comment.path)
            addProperty("referenceType", comment.referenceType)
            addProperty("referenceId", comment.referenceId)
            addProperty("userId", comment.userId)
            addProperty("parentId", comment.parentId)
            addProperty("rootId", comment.rootId)
            addProperty("dataType", "text")
            add("data", comment.data.deepCopy())
            comment.metadata?.let { add("metadata", it.deepCopy()) }
            addProperty("childrenNumber", comments.values.count { it.parentId == comment.commentId && !it.isDeleted })
            addProperty("flagCount", comment.flaggers.size)
            // Whether the caller flagged it, as the SDK stores it for "flagged by me".
            addProperty("flag", if (caller.userId in comment.flaggers) 1 else 0)
            add("reactions", JsonObject().apply { counts.forEach { (name, count) -> addProperty(name, count) } })
            addProperty("reactionCount", counts.values.sum())
            add("myReactions", JsonArray().apply {
                backend.reactions.myReactions(REFERENCE_TYPE_COMMENT, comment.commentId, caller.userId).forEach { add(it) }
            })
            addProperty("isDeleted", comment.isDeleted)
            addProperty("editedAt", DATE_FORMAT.print(comment.editedAt))
            addProperty("segmentNumber", comment.seq)
            add("mentionees", comment.mentionees.deepCopy())
            addProperty("createdAt", DATE_FORMAT.print(comment.createdAt))
            addProperty("updatedAt", DATE_FORMAT.print(comment.updatedAt))
        }
    }

    /**
     * The path of the object a comment is on, which must be there; a comment's path and topic
     * start with it, so a post's comment events reach the post's followers.
     */
    private fun referencePath(referenceType: String, referenceId: String): String =
        if (referenceType == REFERENCE_TYPE_POST) {
            val post = backend.posts.post(referenceId)
            if (post.isDeleted) throw BackendException.notFound("post $referenceId is deleted")
            backend.posts.postPath(post)
        } else {
            "${backend.data.networkId}/social/$referenceType/$referenceId"
        }

    private fun JsonObject.text(name: String): String? = get(name)?.takeIf { it.isJsonPrimitive }?.asString

    companion object {
        const val REFERENCE_TYPE_POST = "post"
        const val REFERENCE_TYPE_COMMENT = "comment"
        private val REFERENCE_TYPES = setOf(REFERENCE_TYPE_POST, "content")
        private const val TYPE_SCROLLABLE = "scrollable"
        private const val SORT_FIRST_CREATED = "firstCreated"
        private const val DEFAULT_LIMIT = 20
        private const val LATEST_REPLIES = 5
        const val EVENT_CREATED = "comment.created"
        const val EVENT_UPDATED = "comment.updated"
        const val EVENT_DELETED = "comment.deleted"
        const val EVENT_FLAGGED = "comment.flagged"
        const val EVENT_UNFLAGGED = "comment.unflagged"
        const val EVENT_REACTION_ADDED = "comment.addReaction"
        const val EVENT_REACTION_REMOVED = "comment.removeReaction"
        private val DATE_FORMAT = ISODateTimeFormat.dateTime().withZoneUTC()
    }
}
