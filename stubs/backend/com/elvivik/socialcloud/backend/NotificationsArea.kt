// Stand-in for the back end's roles and permissions (of the network, a channel's members and a
// community's members), push registrations of devices, users' notification settings (user,
// channel and community levels), global bans, the network's feed (content) settings and the
// real-time events it publishes on the MQTT topics.
package com.elvivik.socialcloud.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import org.bson.types.ObjectId
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class NotificationsArea(private val backend: StandInBackend) {

    private val data get() = backend.data

    // ---- Roles and permissions ----

    /**
     * The roles of the network and the permissions each grants, as an admin set them up.
     */
    private val rolePermissions = ConcurrentHashMap(
        mapOf(
            "moderator" to listOf("BAN_USER", "EDIT_USER", "ASSIGN_USER_ROLE", "EDIT_USER_FEED_POST",
                "DELETE_USER_FEED_POST", "EDIT_USER_FEED_COMMENT", "DELETE_USER_FEED_COMMENT"),
            "channel-moderator" to listOf("CLOSE_CHANNEL", "EDIT_CHANNEL", "EDIT_CHANNEL_RATELIMIT", "EDIT_MESSAGE",
                "DELETE_MESSAGE", "BAN_CHANNEL_USER", "MUTE_CHANNEL_USER", "ADD_CHANNEL_USER", "REMOVE_CHANNEL_USER",
                "EDIT_CHANNEL_USER"),
            "community-moderator" to listOf("ADD_COMMUNITY_USER", "REMOVE_COMMUNITY_USER", "EDIT_COMMUNITY_USER",
                "BAN_COMMUNITY_USER", "MUTE_COMMUNITY_USER", "EDIT_COMMUNITY", "EDIT_COMMUNITY_POST",
                "DELETE_COMMUNITY_POST", "PIN_COMMUNITY_POST", "EDIT_COMMUNITY_COMMENT", "DELETE_COMMUNITY_COMMENT",
                "REVIEW_COMMUNITY_POST", "CREATE_PRIVILEGED_POST"),
        )
    )

    /** Network-wide roles by user id. */
    private val userRoles = ConcurrentHashMap<String, List<String>>()

    /** Roles of members by scope ("channel" or "community"), then "targetId/userId". */
    private val memberRoles = ConcurrentHashMap<String, ConcurrentHashMap<String, List<String>>>()
    private val roleListeners = ConcurrentHashMap<String, (targetId: String, userId: String) -> Unit>()

    /** Adds a role to the network, or changes the permissions it grants. */
    fun defineRole(role: String, permissions: List<String>) {
        rolePermissions[role] = permissions
    }

    /** The permissions that [roles] grant together, each once. */
    fun permissionsOf(roles: List<String>): List<String> =
        roles.flatMap { rolePermissions[it] ?: emptyList() }.distinct()

    fun roles(userId: String): List<String> = userRoles[userId] ?: emptyList()

    /**
     * Gives the user [userId] the network roles [roles] (replacing earlier ones) as an admin does;
     * the change is published on the network topic as an update of the user.
     */
    fun assignRoles(userId: String, roles: List<String>) {
        val user = data.user(userId)
        roles.forEach { if (!rolePermissions.containsKey(it)) throw BackendException.invalidParameter("unknown role $it") }
        userRoles[userId] = roles.distinct()
        user.updatedAt = DateTime.now()
        publish(data.networkId, "user.updated", data.userListJson(listOf(user)))
    }

    /** The roles of [userId] as a member of the channel or community [targetId]. */
    fun channelRoles(channelId: String, userId: String) = memberRoles("channel", channelId, userId)

    fun communityRoles(communityId: String, userId: String) = memberRoles("community", communityId, userId)

    fun channelPermissions(channelId: String, userId: String) = permissionsOf(channelRoles(channelId, userId))

    fun communityPermissions(communityId: String, userId: String) = permissionsOf(communityRoles(communityId, userId))

    /**
     * Sets the member roles of [userId] in the channel or community [targetId]; the area owning
     * that scope is told through [onRolesChange] so that it can send its own event.
     */
    fun setChannelRoles(channelId: String, userId: String, roles: List<String>) =
        setMemberRoles("channel", channelId, userId, roles)

    fun setCommunityRoles(communityId: String, userId: String, roles: List<String>) =
        setMemberRoles("community", communityId, userId, roles)

    /** Calls [listener] after a member's roles in a channel or community ([scope]) change. */
    fun onRolesChange(scope: String, listener: (targetId: String, userId: String) -> Unit) {
        roleListeners[scope] = listener
    }

    private fun memberRoles(scope: String, targetId: String, userId: String): List<String> =
        memberRoles[scope]?.get("$targetId/$userId") ?: emptyList()

    private fun setMemberRoles(scope: String, targetId: String, userId: String, roles: List<String>) {
        data.user(userId)
        roles.forEach { if (!rolePermissions.containsKey(it)) throw BackendException.invalidParameter("unknown role $it") }
        memberRoles.getOrPut(scope) { ConcurrentHashMap() }["$targetId/$userId"] = roles.distinct()
        roleListeners[scope]?.invoke(targetId, userId)
    }

    // ---- Global ban ----

    private val globalBanned = ConcurrentHashMap.newKeySet<String>()

    fun isGlobalBanned(userId: String) = userId in globalBanned

    /**
     * Bans [userId] from the whole network: its sockets are told, and it can no longer sign in.
     */
    fun globalBan(userId: String) {
        val user = data.user(userId)
        globalBanned += userId
        user.updatedAt = DateTime.now()
        backend.socket.push(userId, "user.didGlobalBan", data.userJson(user))
    }

    fun globalUnban(userId: String) {
        globalBanned -= userId
        data.user(userId).updatedAt = DateTime.now()
    }

    // ---- Real-time events on the MQTT topics ----

    /**
     * Publishes the event [eventType] with [payload] on [topic], in the form every MQTT event of
     * the back end has.
     */
    fun publish(topic: String, eventType: String, payload: JsonObject) {
        backend.mqtt.publish(topic, JsonObject().apply {
            addProperty("id", ObjectId.get().toHexString())
            addProperty("eventType", eventType)
            add("data", payload)
            addProperty("networkId", data.networkId)
            addProperty("path", topic)
            addProperty("sendTime", DATE_FORMAT.print(DateTime.now()))
            addProperty("version", "v3")
        })
    }

    /** Publishes a user event ("user.updated", ...) of [userId] on the user's own topic. */
    fun publishUserEvent(eventType: String, userId: String) {
        val user = data.user(userId)
        publish(data.userPath(user), eventType, data.userListJson(listOf(user)))
    }

    // ---- Push registrations ----

    class PushRegistration(val userId: String, val deviceId: String, val token: String, val platform: String)

    /** By "userId/deviceId". */
    private val registrations = ConcurrentHashMap<String, PushRegistration>()

    fun pushRegistrations(userId: String): List<PushRegistration> = registrations.values.filter { it.userId == userId }

    /** How many push registration and unregistration requests have come. */
    val pushRequests = AtomicInteger()

    // ---- Notification settings ----

    /** Settings by "level/targetId/userId" (targetId empty at user level). */
    private val settings = ConcurrentHashMap<String, JsonObject>()

    // ---- Feed (content) settings of the network ----

    /**
     * Content settings by feed type ("post", "message", ...) and content type ("text", "video"),
     * as an admin set them; every feed type allows text and video with no limits at first.
     */
    private val feedSettings = ConcurrentHashMap<String, ConcurrentHashMap<String, JsonObject>>()

    /**
     * Sets what the feed type [feedType] allows of [contentType]; video limits are in seconds and
     * resolutions such as "720p".
     */
    fun setFeedSetting(
        feedType: String, contentType: String, allowed: Boolean,
        minDurationSeconds: Int? = null, maxDurationSeconds: Int? = null,
        minResolution: String? = null, maxResolution: String? = null,
    ) {
        if (feedType !in FEED_TYPES) throw BackendException.invalidParameter("unknown feed type $feedType")
        if (contentType !in CONTENT_TYPES) throw BackendException.invalidParameter("unknown content type $contentType")
        feedSettings.getOrPut(feedType) { ConcurrentHashMap() }[contentType] = JsonObject().apply {
            addProperty("contentType", contentType)
            addProperty("allowed", allowed)
            if (contentType == "video") {
                addProperty("minDurationSeconds", minDurationSeconds)
                addProperty("maxDurationSeconds", maxDurationSeconds)
                add("transcodeConfig", JsonObject().apply {
                    addProperty("minResolution", minResolution)
                    addProperty("maxResolution", maxResolution)
                })
            }
        }
    }

    private fun feedSettingsJson() = JsonObject().apply {
        add("feedSettings", JsonArray().apply {
            FEED_TYPES.forEach { feedType ->
                add(JsonObject().apply {
                    addProperty("feedType", feedType)
                    add("contentSettings", JsonArray().apply {
                        CONTENT_TYPES.forEach { contentType ->
                            add(feedSettings[feedType]?.get(contentType) ?: JsonObject().apply {
                                addProperty("contentType", contentType)
                                addProperty("allowed", true)
                            })
                        }
                    })
                })
            }
        })
    }

    init {
        // Users are refused a session while globally banned, and are shown with their roles.
        data.signInCheck = { userId ->
            if (isGlobalBanned(userId)) throw BackendException(403, 400312, "user is globally banned")
        }
        data.userExtras = { user, json ->
            val roles = roles(user.userId)
            json.add("roles", JsonArray().apply { roles.forEach { add(it) } })
            json.add("permissions", JsonArray().apply { permissionsOf(roles).forEach { add(it) } })
            json.addProperty("isGlobalBan", isGlobalBanned(user.userId))
        }

        val http = backend.http
        // Push registrations come with the API key rather than a user's token.
        http.route("POST", "/api/v1/notification") { call ->
            pushRequests.incrementAndGet()
            data.checkApiKey(call.header("X-API-Key"))
            val userId = required(call.string("userId"), "userId")
            val deviceId = required(call.string("deviceId"), "deviceId")
            val token = required(call.string("token"), "token")
            val platform = required(call.string("platform"), "platform")
            if (platform !in PLATFORMS) throw BackendException.invalidParameter("unknown platform $platform")
            data.user(userId)
            registrations["$userId/$deviceId"] = PushRegistration(userId, deviceId, token, platform)
            JsonObject().apply { addProperty("status", "success") }
        }
        http.route("DELETE", "/api/v1/notification") { call ->
            pushRequests.incrementAndGet()
            data.checkApiKey(call.header("X-API-Key"))
            val userId = required(call.string("userId"), "userId")
            val deviceId = required(call.string("deviceId"), "deviceId")
            registrations.remove("$userId/$deviceId")
            JsonObject().apply { addProperty("status", "success") }
        }

        http.route("GET", "/api/v3/notification/setting") { call ->
            val user = call.caller()
            val level = call.query("level") ?: "user"
            val targetId = targetId(level, call.query("channelId"), call.query("communityId"))
            settings["$level/$targetId/${user.userId}"]?.deepCopy() ?: defaultSettings(level)
        }
        http.route("POST", "/api/v3/notification/setting") { call ->
            val user = call.caller()
            val level = call.string("level") ?: "user"
            val targetId = targetId(level, call.string("channelId"), call.string("communityId"))
            val key = "$level/$targetId/${user.userId}"
            val saved = settings[key] ?: defaultSettings(level)
            call.body.get("isPushNotifiable")?.takeIf { it.isJsonPrimitive }?.let {
                saved.addProperty("isPushNotifiable", it.asBoolean)
            }
            call.body.get("notifiableEvents")?.takeIf { it.isJsonArray }?.let { mergeEvents(level, saved, it) }
            settings[key] = saved
            JsonObject().apply { addProperty("success", true) }
        }

        http.route("GET", "/api/v3/network-settings/feed-setting") { call ->
            call.caller()
            feedSettingsJson()
        }
    }

    private fun required(value: String?, name: String): String =
        value?.takeIf { it.isNotBlank() } ?: throw BackendException.invalidParameter("$name is required")

    private fun targetId(level: String, channelId: String?, communityId: String?): String = when (level) {
        "user" -> ""
        "channel" -> required(channelId, "channelId")
        "community" -> required(communityId, "communityId")
        else -> throw BackendException.invalidParameter("unknown level $level")
    }

    /**
     * A user's settings before any change: notifications on, for every module (user level) or
     * every event (community level).
     */
    private fun defaultSettings(level: String) = JsonObject().apply {
        addProperty("isPushNotifiable", true)
        when (level) {
            "user" -> add("notifiableEvents", JsonArray().apply {
                MODULES.forEach { module ->
                    add(JsonObject().apply {
                        addProperty("moduleName", module)
                        addProperty("isPushNotifiable", true)
                        add("listenFromRoleIds", JsonArray())
                        add("ignoreFromRoleIds", JsonArray())
                    })
                }
            })
            "community" -> add("notifiableEvents", JsonArray().apply {
                COMMUNITY_EVENTS.forEach { event ->
                    add(JsonObject().apply {
                        addProperty("name", event)
                        addProperty("isPushNotifiable", true)
                        addProperty("isNetworkEnabled", true)
                        add("listenFromRoleIds", JsonArray())
                        add("ignoreFromRoleIds", JsonArray())
                    })
                }
            })
        }
    }

    /**
     * Replaces, in [saved], the entries of the modules (user level) or events (community level)
     * that the request names; the others keep their settings.
     */
    private fun mergeEvents(level: String, saved: JsonObject, requested: JsonElement) {
        val nameKey = if (level == "user") "moduleName" else "name"
        val known = if (level == "user") MODULES else COMMUNITY_EVENTS
        val events = saved.getAsJsonArray("notifiableEvents") ?: JsonArray().also { saved.add("notifiableEvents", it) }
        requested.asJsonArray.forEach { element ->
            val change = element.asJsonObject
            val name = change.get(nameKey)?.takeIf { it.isJsonPrimitive }?.asString
            if (name == null || name !in known) throw BackendException.invalidParameter("unknown $nameKey $name")
            val entry = events.map { it.asJsonObject }.firstOrNull { it.get(nameKey)?.asString == name }
                ?: JsonObject().apply { addProperty(nameKey, name) }.also { events.add(it) }
            change.get("isPushNotifiable")?.let { entry.add("isPushNotifiable", it) }
            entry.add("listenFromRoleIds", change.get("listenFromRoleIds")?.takeIf { it.isJsonArray } ?: JsonArray())
            entry.add("ignoreFromRoleIds", change.get("ignoreFromRoleIds")?.takeIf { it.isJsonArray } ?: JsonArray())
        }
    }

    companion object {
        private val DATE_FORMAT = ISODateTimeFormat.dateTime().withZoneUTC()
        private val PLATFORMS = setOf("fcm", "baidu")
        private val MODULES = listOf("chat", "social", "video-streaming")
        private val COMMUNITY_EVENTS = listOf("post.created", "post.reacted", "comment.created", "comment.replied",
            "comment.reacted")
        private val FEED_TYPES = listOf("post", "message", "story", "clip")
        private val CONTENT_TYPES = listOf("text", "video")
    }
}
