// Stand-in for the back end's reactions on messages, posts and comments (ReactionApi and the socket
// method reaction.query): who reacted to what with which reaction, listed page by page, added and
// removed. The area that owns a reference type keeps its objects' counts from here.
package com.elvivik.socialcloud.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.bson.types.ObjectId
import org.joda.time.DateTime
import java.util.concurrent.CopyOnWriteArrayList

class ReactionsArea(private val backend: StandInBackend) {

    class Reaction(
        val reactionId: String,
        val referenceType: String,
        val referenceId: String,
        val reactionName: String,
        val userId: String,
        val createdAt: DateTime
    )

    private val reactions = CopyOnWriteArrayList<Reaction>()
    private val listeners = HashMap<String, (referenceId: String) -> Unit>()
    private val checks = HashMap<String, (referenceId: String) -> Unit>()

    /**
     * [check] throws (a [BackendException]) when no object of [referenceType] has this id; the
     * routes below then refuse to list or change its reactions.
     */
    fun onCheck(referenceType: String, check: (referenceId: String) -> Unit) {
        checks[referenceType] = check
    }

    /**
     * Calls [listener] after a reaction on an object of [referenceType] is added or removed.
     */
    fun onChange(referenceType: String, listener: (referenceId: String) -> Unit) {
        listeners[referenceType] = listener
    }

    /**
     * Adds the reaction; a user reacts with one name once. It is false when it was there already.
     */
    @Synchronized
    fun add(referenceType: String, referenceId: String, reactionName: String, userId: String): Boolean {
        if (find(referenceType, referenceId).any { it.reactionName == reactionName && it.userId == userId }) return false
        reactions += Reaction(ObjectId.get().toHexString(), referenceType, referenceId, reactionName, userId, DateTime.now())
        listeners[referenceType]?.invoke(referenceId)
        return true
    }

    /**
     * Removes the reaction; it is false when there was none.
     */
    @Synchronized
    fun remove(referenceType: String, referenceId: String, reactionName: String, userId: String): Boolean {
        val removed = reactions.removeIf {
            it.referenceType == referenceType && it.referenceId == referenceId &&
                it.reactionName == reactionName && it.userId == userId
        }
        if (removed) listeners[referenceType]?.invoke(referenceId)
        return removed
    }

    /** The reactions on one object, oldest first. */
    fun find(referenceType: String, referenceId: String): List<Reaction> =
        reactions.filter { it.referenceType == referenceType && it.referenceId == referenceId }

    /** Reaction name to how many users reacted with it. */
    fun counts(referenceType: String, referenceId: String): Map<String, Int> =
        find(referenceType, referenceId).groupingBy { it.reactionName }.eachCount()

    /** The names that [userId] reacted with. */
    fun myReactions(referenceType: String, referenceId: String, userId: String): List<String> =
        find(referenceType, referenceId).filter { it.userId == userId }.map { it.reactionName }

    /** The reaction [userId] made on the object with [reactionName], if any. */
    fun reaction(referenceType: String, referenceId: String, reactionName: String, userId: String): Reaction? =
        find(referenceType, referenceId).firstOrNull { it.reactionName == reactionName && it.userId == userId }

    private fun reference(referenceType: String?, referenceId: String?): Pair<String, String> {
        if (referenceType !in REFERENCE_TYPES) throw BackendException.invalidParameter("invalid referenceType $referenceType")
        if (referenceId.isNullOrBlank()) throw BackendException.invalidParameter("referenceId is required")
        checks[referenceType]?.invoke(referenceId)
        return referenceType!! to referenceId
    }

    private fun reactionName(name: String?): String =
        name?.takeIf { it.isNotBlank() } ?: throw BackendException.invalidParameter("reactionName is required")

    init {
        val http = backend.http
        http.route("GET", "/api/v3/reactions") { call ->
            call.caller()
            page(call.query("referenceType"), call.query("referenceId"), call.query("reactionName"),
                call.query("options[token]"), call.query("options[skip]")?.toIntOrNull(), call.query("options[limit]")?.toIntOrNull())
        }
        // The older lists ask over the socket; the page comes back under "results", its paging beside it.
        backend.socket.on("reaction.query") { call ->
            call.caller()
            val options = call.request.getAsJsonObject("options") ?: JsonObject()
            fun option(name: String) = options.get(name)?.takeIf { it.isJsonPrimitive }?.asString
            val page = page(call.string("referenceType"), call.string("referenceId"), option("reactionName")?.takeIf { it.isNotEmpty() },
                option("token"), option("skip")?.toDoubleOrNull()?.toInt(), option("limit")?.toDoubleOrNull()?.toInt())
            JsonObject().apply { add("paging", page.remove("paging")); add("results", page) }
        }
        http.route("POST", "/api/v2/reactions") { call ->
            val caller = call.caller()
            val (type, id) = reference(call.string("referenceType"), call.string("referenceId"))
            val name = reactionName(call.string("reactionName"))
            add(type, id, name, caller.userId)
            JsonObject().apply { addProperty("addedId", reaction(type, id, name, caller.userId)?.reactionId) }
        }
        http.route("DELETE", "/api/v2/reactions") { call ->
            val caller = call.caller()
            val (type, id) = reference(call.string("referenceType"), call.string("referenceId"))
            val name = reactionName(call.string("reactionName"))
            val reaction = reaction(type, id, name, caller.userId)
                ?: throw BackendException.notFound("no reaction $name of ${caller.userId} on $type $id")
            remove(type, id, name, caller.userId)
            JsonObject().apply { addProperty("removedId", reaction.reactionId) }
        }
    }

    /**
     * One page of the reactions on an object, newest first, of one name or of all; the token is
     * the offset of the next page and the page size.
     */
    private fun page(referenceType: String?, referenceId: String?, name: String?, token: String?, skip: Int?, limit: Int?): JsonObject {
        val (type, id) = reference(referenceType, referenceId)
        val all = find(type, id).filter { name == null || it.reactionName == name }.reversed()
        val tokenParts = token?.split(':')
        val from = tokenParts?.getOrNull(0)?.toIntOrNull() ?: skip ?: 0
        val size = tokenParts?.getOrNull(1)?.toIntOrNull() ?: limit ?: DEFAULT_PAGE_SIZE
        if (from < 0 || size <= 0) throw BackendException.invalidParameter("invalid paging")
        val page = all.drop(from).take(size)
        return JsonObject().apply {
            add("reactions", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("referenceId", id)
                    addProperty("referenceType", type)
                    add("reactors", JsonArray().apply { page.forEach { add(reactorJson(it)) } })
                })
            })
            add("users", JsonArray().apply {
                backend.data.users(page.map { it.userId }.distinct()).forEach { add(backend.data.userJson(it)) }
            })
            add("paging", JsonObject().apply {
                if (from + size < all.size) addProperty("next", "${from + size}:$size")
                if (from > 0) addProperty("previous", "${maxOf(0, from - size)}:$size")
            })
        }
    }

    private fun reactorJson(reaction: Reaction): JsonObject = JsonObject().apply {
        addProperty("reactionId", reaction.reactionId)
        addProperty("reactionName", reaction.reactionName)
        addProperty("userId", reaction.userId)
        addProperty("createdAt", DATE_FORMAT.print(reaction.createdAt))
        addProperty("updatedAt", DATE_FORMAT.print(reaction.createdAt))
    }

    companion object {
        private val REFERENCE_TYPES = setOf("message", "post", "comment")
        private const val DEFAULT_PAGE_SIZE = 20
        private val DATE_FORMAT = org.joda.time.format.ISODateTimeFormat.dateTime().withZoneUTC()
    }
}
