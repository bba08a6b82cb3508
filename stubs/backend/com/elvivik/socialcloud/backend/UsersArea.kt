// Stand-in for the back end's users, their follows and flags: the user query and search (HTTP
// and the v3/user.query socket method), flagging a user, following, unfollowing, accepting and
// declining follow requests, the follower and following lists (HTTP and the v4 socket methods)
// with their counts, and the MQTT events the back end publishes when these change.
package com.elvivik.socialcloud.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.bson.types.ObjectId
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap

class UsersArea(private val backend: StandInBackend) {

    private val data get() = backend.data

    /**
     * One follow from [from] to [to]: "pending" until [to] accepts it, then "accepted".
     */
    class Follow(val from: String, val to: String, var status: String, val createdAt: DateTime) {
        var updatedAt: DateTime = createdAt
    }

    /** Follows by "from/to". */
    private val follows = ConcurrentHashMap<String, Follow>()

    /**
     * The network's follow setting, as an admin would have set it: a follow is a request that
     * the followed user accepts or declines.
     */
    val followNeedsApproval = true

    init {
        val http = backend.http
        val socket = backend.socket

        // A profile change goes out on the user's topic.
        data.userChanged = { user -> publish(data.userPath(user), "user.updated", data.userListJson(listOf(user))) }

        // Users: the list and search, and flags.
        http.route("GET", "/api/v3/users") { call ->
            queryUsers(call.caller(), call.query("keyword"), call.query("sortBy"), call.query("options[limit]"), call.query("options[token]"))
        }
        socket.on("v3/user.query") { call ->
            val options = call.request.getAsJsonObject("options") ?: JsonObject()
            queryUsers(call.caller(), call.string("keyword"), call.string("sortBy"), options.stringOrNull("limit"), options.stringOrNull("token"))
        }
        http.route("POST", "/api/v4/me/flags/{userId}") { call ->
            setFlag(call.caller(), call.param("userId"), true)
        }
        http.route("DELETE", "/api/v4/me/flags/{userId}") { call ->
            setFlag(call.caller(), call.param("userId"), false)
        }
        http.route("GET", "/api/v3/users/{userId}/isFlagByMe") { call ->
            val caller = call.caller()
            val user = data.user(call.param("userId"))
            JsonObject().apply { addProperty("isFlagByMe", caller.userId in user.flaggedBy) }
        }

        // Follows made and answered by the signed-in user.
        http.route("POST", "/api/v4/me/following/{userId}") { call ->
            follow(call.caller(), data.user(call.param("userId")))
        }
        http.route("DELETE", "/api/v4/me/following/{userId}") { call ->
            unfollow(call.caller(), data.user(call.param("userId")))
        }
        http.route("POST", "/api/v4/me/followers/{userId}") { call ->
            accept(call.caller(), data.user(call.param("userId")))
        }
        http.route("DELETE", "/api/v4/me/followers/{userId}") { call ->
            decline(call.caller(), data.user(call.param("userId")))
        }

        // Follow counts and lists.
        http.route("GET", "/api/v4/me/followInfo") { call ->
            val caller = call.caller()
            followListJson(emptyList(), listOf(caller), caller)
        }
        http.route("GET", "/api/v4/users/{userId}/followInfo") { call ->
            val caller = call.caller()
            val user = data.user(call.param("userId"))
            // The caller's follow of this user, or a "none" one when there is none.
            val follow = follows[key(caller.userId, user.userId)] ?: Follow(caller.userId, user.userId, "none", user.createdAt)
            followListJson(listOf(follow), listOf(user, caller), caller)
        }
        http.route("GET", "/api/v4/me/followers") { call ->
            val caller = call.caller()
            followers(caller, caller, call.query("status"), call.query("limit"), call.query("token"))
        }
        http.route("GET", "/api/v4/users/{userId}/followers") { call ->
            followers(call.caller(), data.user(call.param("userId")), call.query("status"), call.query("limit"), call.query("token"))
        }
        http.route("GET", "/api/v4/me/following") { call ->
            val caller = call.caller()
            followings(caller, caller, call.query("status"), call.query("limit"), call.query("token"))
        }
        http.route("GET", "/api/v4/users/{userId}/following") { call ->
            followings(call.caller(), data.user(call.param("userId")), call.query("status"), call.query("limit"), call.query("token"))
        }
        socket.on("v4/followers.getList") { call ->
            val caller = call.caller()
            val user = call.string("userId")?.let { data.user(it) } ?: caller
            val options = call.request.getAsJsonObject("options") ?: JsonObject()
            followers(caller, user, call.string("status"), options.stringOrNull("limit"), options.stringOrNull("token"))
        }
        socket.on("v4/following.getList") { call ->
            val caller = call.caller()
            val user = call.string("userId")?.let { data.user(it) } ?: caller
            val options = call.request.getAsJsonObject("options") ?: JsonObject()
            followings(caller, user, call.string("status"), options.stringOrNull("limit"), options.stringOrNull("token"))
        }
    }

    // ---- users ----

    /**
     * A page of the users whose display name holds [keyword] (any case; all users for an empty
     * one), in the order [sortBy] names: displayName (the default), firstCreated or lastCreated.
     */
    private fun queryUsers(caller: BackendData.User, keyword: String?, sortBy: String?, limit: String?, token: String?): JsonObject {
        val matching = data.allUsers().filter { keyword.isNullOrEmpty() || it.displayName?.contains(keyword, true) == true }
        val sorted = when (sortBy ?: "displayName") {
            "displayName" -> matching.sortedWith(compareBy<BackendData.User> { it.displayName ?: "" }.thenBy { it.createdAt })
            "firstCreated" -> matching.sortedBy { it.createdAt }
            "lastCreated" -> matching.sortedByDescending { it.createdAt }
            else -> throw BackendException.invalidParameter("unknown sortBy $sortBy")
        }
        val page = page(sorted, limit, token)
        return data.userListJson(page.items, caller).apply { add("paging", page.pagingJson()) }
    }

    /**
     * Flags or unflags [userId] for [caller]; the user's flag count and the caller's flag change,
     * and the back end tells the user's topic.
     */
    private fun setFlag(caller: BackendData.User, userId: String, flag: Boolean): JsonObject {
        val user = data.user(userId)
        if (flag) user.flaggedBy.add(caller.userId) else user.flaggedBy.remove(caller.userId)
        val body = data.userListJson(listOf(user), caller)
        publish(data.userPath(user), if (flag) "user.flagged" else "user.unflagged", body)
        return body
    }

    // ---- follows: what the follow routes do for their caller; a test calls them to act as another user ----

    private fun key(from: String, to: String) = "$from/$to"

    @Synchronized
    fun follow(caller: BackendData.User, user: BackendData.User): JsonObject {
        if (caller.userId == user.userId) {
            throw BackendException.invalidParameter("cannot follow yourself")
        }
        val existing = follows[key(caller.userId, user.userId)]
        if (existing != null) {
            // Already following or asked: the follow stands as it is.
            return followListJson(listOf(existing), listOf(caller, user), caller)
        }
        val follow = Follow(caller.userId, user.userId, if (followNeedsApproval) "pending" else "accepted", DateTime.now())
        follows[key(follow.from, follow.to)] = follow
        return changed(caller, follow, if (followNeedsApproval) "follow.requested" else "follow.created")
    }

    @Synchronized
    fun unfollow(caller: BackendData.User, user: BackendData.User): JsonObject {
        val follow = follows.remove(key(caller.userId, user.userId))
            ?: throw BackendException.notFound("${caller.userId} does not follow ${user.userId}")
        val event = if (follow.status == "pending") "follow.requestCanceled" else "follow.unfollowed"
        follow.status = "none"
        follow.updatedAt = DateTime.now()
        return changed(caller, follow, event)
    }

    @Synchronized
    fun accept(caller: BackendData.User, user: BackendData.User): JsonObject {
        val follow = follows[key(user.userId, caller.userId)]?.takeIf { it.status == "pending" }
            ?: throw BackendException.notFound("no follow request from ${user.userId}")
        follow.status = "accepted"
        follow.updatedAt = DateTime.now()
        return changed(caller, follow, "follow.accepted")
    }

    /**
     * Declines a follow request from [user], or removes [user] from the followers.
     */
    @Synchronized
    fun decline(caller: BackendData.User, user: BackendData.User): JsonObject {
        val follow = follows.remove(key(user.userId, caller.userId))
            ?: throw BackendException.notFound("${user.userId} does not follow ${caller.userId}")
        val event = if (follow.status == "pending") "follow.requestDeclined" else "follow.followerDeleted"
        follow.status = "none"
        follow.updatedAt = DateTime.now()
        return changed(caller, follow, event)
    }

    /**
     * The answer to a follow change, which the back end also publishes on the follow topic of
     * the pair: `network/membership/{followed user's mid}/{follower's mid}/follow`, which the
     * followed user's followers topic and the follower's followings topic both match.
     */
    private fun changed(caller: BackendData.User, follow: Follow, event: String): JsonObject {
        val from = data.user(follow.from)
        val to = data.user(follow.to)
        val body = followListJson(listOf(follow), listOf(from, to), caller)
        publish("${data.networkId}/membership/${to.mid}/${from.mid}/follow", event, body)
        return body
    }

    /**
     * The followers of [user] with [status] (all = accepted and pending), latest first. Only the
     * user itself sees its pending requests.
     */
    private fun followers(caller: BackendData.User, user: BackendData.User, status: String?, limit: String?, token: String?): JsonObject {
        val statuses = statuses(caller, user, status)
        val list = follows.values.filter { it.to == user.userId && it.status in statuses }.sortedByDescending { it.updatedAt }
        return followPageJson(list, caller, user, limit, token) { data.user(it.from) }
    }

    private fun followings(caller: BackendData.User, user: BackendData.User, status: String?, limit: String?, token: String?): JsonObject {
        val statuses = statuses(caller, user, status)
        val list = follows.values.filter { it.from == user.userId && it.status in statuses }.sortedByDescending { it.updatedAt }
        return followPageJson(list, caller, user, limit, token) { data.user(it.to) }
    }

    private fun statuses(caller: BackendData.User, user: BackendData.User, status: String?): Set<String> {
        val asked = when (status ?: "all") {
            "all" -> setOf("accepted", "pending")
            "accepted" -> setOf("accepted")
            "pending" -> setOf("pending")
            else -> throw BackendException.invalidParameter("unknown status $status")
        }
        return if (caller.userId == user.userId) asked else asked - "pending"
    }

    private fun followPageJson(
        list: List<Follow>, caller: BackendData.User, user: BackendData.User, limit: String?, token: String?, other: (Follow) -> BackendData.User
    ): JsonObject {
        val page = page(list, limit, token)
        val users = (page.items.map(other) + user).distinctBy { it.userId }
        return followListJson(page.items, users, caller).apply { add("paging", page.pagingJson()) }
    }

    fun followerCount(userId: String) = follows.values.count { it.to == userId && it.status == "accepted" }

    fun followingCount(userId: String) = follows.values.count { it.from == userId && it.status == "accepted" }

    fun pendingCount(userId: String) = follows.values.count { it.to == userId && it.status == "pending" }

    /**
     * The body of the follow endpoints (EkoFollowListDto): the follows, the users they name with
     * their follow counts, and the files (none).
     */
    private fun followListJson(list: List<Follow>, users: List<BackendData.User>, viewer: BackendData.User): JsonObject = JsonObject().apply {
        add("follows", JsonArray().apply { list.forEach { add(followJson(it)) } })
        add("followCounts", JsonArray().apply {
            users.forEach { user ->
                add(JsonObject().apply {
                    addProperty("userId", user.userId)
                    addProperty("followerCount", followerCount(user.userId))
                    addProperty("followingCount", followingCount(user.userId))
                    addProperty("pendingCount", pendingCount(user.userId))
                })
            }
        })
        add("users", JsonArray().apply { users.forEach { add(data.userJson(it, viewer)) } })
        add("files", JsonArray())
    }

    private fun followJson(follow: Follow) = JsonObject().apply {
        addProperty("from", follow.from)
        addProperty("to", follow.to)
        addProperty("status", follow.status)
        addProperty("createdAt", DATE_FORMAT.print(follow.createdAt))
        addProperty("updatedAt", DATE_FORMAT.print(follow.updatedAt))
    }

    // ---- paging and events ----

    private class Page<T>(val items: List<T>, val next: String?, val previous: String?) {
        fun pagingJson() = JsonObject().apply {
            addProperty("next", next)
            addProperty("previous", previous)
        }
    }

    /**
     * The page of [all] that [token] points to, or the first [limit] items without one. A token
     * holds the offset and page size of its page.
     */
    private fun <T> page(all: List<T>, limit: String?, token: String?): Page<T> {
        val (offset, size) = if (token != null) {
            val parts = runCatching { String(Base64.getUrlDecoder().decode(token)).split(':').map { it.toInt() } }.getOrNull()
            if (parts == null || parts.size != 2 || parts[0] < 0 || parts[1] <= 0) {
                throw BackendException.invalidParameter("invalid token")
            }
            parts[0] to parts[1]
        } else {
            0 to (limit?.toIntOrNull()?.takeIf { it > 0 } ?: DEFAULT_LIMIT)
        }
        val items = all.drop(offset).take(size)
        val next = if (offset + size < all.size) token(offset + size, size) else null
        val previous = if (offset > 0) token(maxOf(0, offset - size), size) else null
        return Page(items, next, previous)
    }

    private fun token(offset: Int, size: Int) = Base64.getUrlEncoder().encodeToString("$offset:$size".toByteArray())

    /**
     * Publishes [event] with [body] as its data on [topic], in the back end's MQTT payload shape.
     */
    private fun publish(topic: String, event: String, body: JsonObject) {
        backend.mqtt.publish(topic, JsonObject().apply {
            addProperty("id", ObjectId.get().toHexString())
            add("data", body)
            addProperty("networkId", data.networkId)
            addProperty("path", topic)
            addProperty("eventType", event)
            addProperty("senderId", "stand-in")
            addProperty("sendTime", DATE_FORMAT.print(DateTime.now()))
            addProperty("version", "v4")
        })
    }

    private fun JsonObject.stringOrNull(name: String): String? = get(name)?.takeIf { it.isJsonPrimitive }?.asString

    companion object {
        private const val DEFAULT_LIMIT = 10
        private val DATE_FORMAT = ISODateTimeFormat.dateTime().withZoneUTC()
    }
}
