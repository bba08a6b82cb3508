// Stand-in for the back end's data: one network with its API key, its users and the sessions it
// has issued, all kept in memory for one test run. The HTTP, Socket.IO and MQTT parts of the
// stand-in read and write it.
package com.elvivik.socialcloud.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.bson.types.ObjectId
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * A refused request: the HTTP status and the error code and message the SDK reads from the body.
 */
class BackendException(val status: Int, val code: Int, message: String) : RuntimeException(message) {

    companion object {
        fun invalidParameter(message: String) = BackendException(400, 400000, message)
        fun unauthorized(message: String) = BackendException(401, 400100, message)
        fun notFound(message: String) = BackendException(404, 400400, message)
    }
}

class BackendData(private val apiKey: String) {

    /**
     * The network every user of this stand-in belongs to; it is the first part of a user's path.
     */
    val networkId: String = ObjectId.get().toHexString()

    class User(val userId: String, val mid: String, var displayName: String?, val createdAt: DateTime) {
        var updatedAt: DateTime = createdAt
        var description: String? = null
        var avatarFileId: String? = null
        var avatarCustomUrl: String? = null
        var metadata: JsonObject = JsonObject()

        /** The ids of the users who flagged this user. */
        val flaggedBy: MutableSet<String> = ConcurrentHashMap.newKeySet()
    }

    class Session(val userId: String, val deviceId: String?, val accessToken: String, val refreshToken: String)

    private val users = ConcurrentHashMap<String, User>()

    /**
     * Told after a user's profile changed (its sign-in with a new display name, or its update),
     * so that the users area can publish the change.
     */
    var userChanged: (User) -> Unit = {}
    private val sessions = ConcurrentHashMap<String, Session>()

    /**
     * The network's chat settings, as an admin would have set them.
     */
    val chatEnabled = true

    /** Other parts of the back end may refuse a sign-in (a banned user) or add to a user's JSON. */
    var signInCheck: (userId: String) -> Unit = {}
    var userExtras: (User, JsonObject) -> Unit = { _, _ -> }

    fun checkApiKey(key: String?) {
        if (key != apiKey) {
            throw BackendException.unauthorized("invalid api key")
        }
    }

    /**
     * Signs a user in with the network's API key: the user is made on first sign-in, a display
     * name given here replaces the stored one, and each sign-in gets a new pair of tokens.
     */
    @Synchronized
    fun signIn(key: String?, userId: String?, displayName: String?, deviceId: String?): Session {
        checkApiKey(key)
        if (userId.isNullOrBlank()) {
            throw BackendException.invalidParameter("userId is required")
        }
        signInCheck(userId)
        val now = DateTime.now()
        val user = users.getOrPut(userId) { User(userId, ObjectId.get().toHexString(), displayName, now) }
        if (displayName != null && displayName != user.displayName) {
            user.displayName = displayName
            user.updatedAt = now
            userChanged(user)
        }
        val session = Session(userId, deviceId, newToken(), newToken())
        sessions[session.accessToken] = session
        return session
    }

    /**
     * The user whose session issued this access token; an unknown token is refused.
     */
    fun userForToken(accessToken: String?): User {
        val session = accessToken?.let { sessions[it] } ?: throw BackendException.unauthorized("invalid access token")
        return users.getValue(session.userId)
    }

    fun user(userId: String): User {
        return users[userId] ?: throw BackendException.notFound("user $userId not found")
    }

    /**
     * The users among these ids that exist; unknown ids are left out.
     */
    fun users(userIds: List<String>): List<User> = userIds.mapNotNull { users[it] }

    @Synchronized
    fun updateUser(caller: User, userId: String?, displayName: String?): User {
        // A user may only update itself.
        if (userId != null && userId != caller.userId) {
            throw BackendException(403, 400300, "cannot update another user")
        }
        if (displayName != null) {
            caller.displayName = displayName
            caller.updatedAt = DateTime.now()
        }
        return caller
    }

    /**
     * Applies the fields of a user update body (PUT /api/v3/users, UserUpdateRequest) that are
     * present; a user may only update itself.
     */
    @Synchronized
    fun updateUser(caller: User, body: JsonObject): User {
        val string = { name: String -> body.get(name)?.takeIf { it.isJsonPrimitive }?.asString }
        updateUser(caller, string("userId"), string("displayName"))
        string("description")?.let { caller.description = it }
        string("avatarFileId")?.let { caller.avatarFileId = it }
        string("avatarCustomUrl")?.let { caller.avatarCustomUrl = it }
        body.get("metadata")?.takeIf { it.isJsonObject }?.let { caller.metadata = it.asJsonObject.deepCopy() }
        caller.updatedAt = DateTime.now()
        userChanged(caller)
        return caller
    }

    /**
     * All users of the network.
     */
    fun allUsers(): List<User> = users.values.toList()

    fun userPath(user: User) = "$networkId/user/${user.mid}"

    /**
     * A user as [viewer] sees it: "flag" tells whether the viewer flagged this user.
     */
    fun userJson(user: User, viewer: User? = null): JsonObject = JsonObject().apply {
        addProperty("_id", user.mid)
        addProperty("userId", user.userId)
        addProperty("path", userPath(user))
        addProperty("displayName", user.displayName)
        add("roles", JsonArray())
        add("permissions", JsonArray())
        addProperty("description", user.description)
        addProperty("avatarFileId", user.avatarFileId)
        addProperty("avatarCustomUrl", user.avatarCustomUrl)
        addProperty("flagCount", user.flaggedBy.size)
        addProperty("flag", if (viewer != null && viewer.userId in user.flaggedBy) 1 else 0)
        add("metadata", user.metadata.deepCopy())
        addProperty("isGlobalBan", false)
        addProperty("isDeleted", false)
        addProperty("createdAt", DATE_FORMAT.print(user.createdAt))
        addProperty("updatedAt", DATE_FORMAT.print(user.updatedAt))
        userExtras(user, this)
    }

    /**
     * The body the user endpoints answer with: the users and the files they refer to (none yet).
     */
    fun userListJson(users: List<User>, viewer: User? = null): JsonObject = JsonObject().apply {
        add("users", JsonArray().apply { users.forEach { add(userJson(it, viewer)) } })
        add("files", JsonArray())
    }

    fun chatSettingsJson(): JsonObject = JsonObject().apply {
        addProperty("enabled", chatEnabled)
        addProperty("isAllowMentionedChannelEnabled", false)
    }

    private fun newToken() = UUID.randomUUID().toString().replace("-", "") + ObjectId.get().toHexString()

    companion object {
        private val DATE_FORMAT = ISODateTimeFormat.dateTime().withZoneUTC()
    }
}
