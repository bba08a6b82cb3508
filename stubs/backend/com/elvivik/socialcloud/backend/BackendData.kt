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
    }

    class Session(val userId: String, val deviceId: String?, val accessToken: String, val refreshToken: String)

    private val users = ConcurrentHashMap<String, User>()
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

    fun userPath(user: User) = "$networkId/user/${user.mid}"

    fun userJson(user: User): JsonObject = JsonObject().apply {
        addProperty("_id", user.mid)
        addProperty("userId", user.userId)
        addProperty("path", userPath(user))
        addProperty("displayName", user.displayName)
        add("roles", JsonArray())
        add("permissions", JsonArray())
        addProperty("flagCount", 0)
        add("metadata", JsonObject())
        addProperty("isGlobalBan", false)
        addProperty("isDeleted", false)
        addProperty("createdAt", DATE_FORMAT.print(user.createdAt))
        addProperty("updatedAt", DATE_FORMAT.print(user.updatedAt))
        userExtras(user, this)
    }

    /**
     * The body the user endpoints answer with: the users and the files they refer to (none yet).
     */
    fun userListJson(users: List<User>): JsonObject = JsonObject().apply {
        add("users", JsonArray().apply { users.forEach { add(userJson(it)) } })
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
