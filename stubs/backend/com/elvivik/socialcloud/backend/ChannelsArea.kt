// Stand-in for the back end's chat channels: the channels of each type, their members with their
// roles, bans and mutes, how far each member has read, and the channel events pushed on the socket.
package com.elvivik.socialcloud.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import org.bson.types.ObjectId
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class ChannelsArea(private val backend: StandInBackend) {

    class Channel(
        val channelId: String,
        val type: String,
        var displayName: String?,
        var avatarFileId: String?,
        var metadata: JsonObject?,
        var tags: List<String>,
        val creatorId: String,
        val createdAt: DateTime
    ) {
        var updatedAt: DateTime = createdAt
        var lastActivity: DateTime = createdAt
        var isMuted = false
        var isDeleted = false

        /** Messages sent so far; a message's segment is the count after it was sent. */
        var messageCount = 0
    }

    /**
     * One user's membership in one channel: "member", "banned" or "none" (left or removed).
     */
    class Member(val channelId: String, val userId: String, var membership: String, val createdAt: DateTime) {
        var updatedAt: DateTime = createdAt
        var isMuted = false

        /** Between the member's start and stop of reading the channel. */
        var isReading = false
        var readToSegment = 0
        var lastMentionedSegment = 0
    }

    private val channels = ConcurrentHashMap<String, Channel>()
    private val members = CopyOnWriteArrayList<Member>()

    init {
        val http = backend.http
        http.route("POST", "/api/v3/channels") { call ->
            val caller = call.caller()
            val type = call.string("type") ?: throw BackendException.invalidParameter("type is required")
            if (type !in CREATABLE_TYPES) throw BackendException.invalidParameter("cannot create a channel of type $type")
            val channel = createChannel(
                caller.userId, type, call.string("displayName"), strings(call.body, "userIds"),
                call.string("channelId"), call.string("avatarFileId"), jsonObject(call.body, "metadata"),
                strings(call.body, "tags")
            )
            channelListJson(listOf(channel), caller.userId)
        }
        http.route("POST", "/api/v3/channels/conversation") { call ->
            val caller = call.caller()
            val userIds = strings(call.body, "userIds")
            if (userIds.isEmpty()) throw BackendException.invalidParameter("userIds is required")
            val everyone = (userIds + caller.userId).toSet()
            // A distinct conversation between the same users is the one made before.
            val existing = if (call.body.get("isDistinct")?.asBoolean != false) {
                channels.values.firstOrNull { channel ->
                    channel.type == TYPE_CONVERSATION && !channel.isDeleted &&
                        members(channel.channelId).filter { it.membership == MEMBER }.map { it.userId }.toSet() == everyone
                }
            } else null
            val channel = existing ?: createChannel(
                caller.userId, TYPE_CONVERSATION, call.string("displayName"), userIds, null,
                call.string("avatarFileId"), jsonObject(call.body, "metadata"), strings(call.body, "tags")
            )
            channelListJson(listOf(channel), caller.userId)
        }
        http.route("GET", "/api/v3/channels/{channelId}") { call ->
            val caller = call.caller()
            channelListJson(listOf(channel(call.param("channelId"))), caller.userId)
        }
        http.route("PUT", "/api/v3/channels/{channelId}") { call ->
            val caller = call.caller()
            val channel = liveChannel(call.param("channelId"))
            requireMember(channel, caller.userId)
            synchronized(this) {
                call.string("displayName")?.let { channel.displayName = it }
                call.string("avatarFileId")?.let { channel.avatarFileId = it }
                jsonObject(call.body, "metadata")?.let { channel.metadata = it }
                if (call.body.has("tags")) channel.tags = strings(call.body, "tags")
                channel.updatedAt = DateTime.now()
            }
            channelListJson(listOf(channel), caller.userId)
        }
        http.route("POST", "/api/v3/channels/{channelId}/join") { call ->
            val caller = call.caller()
            val channel = liveChannel(call.param("channelId"))
            synchronized(this) {
                val member = member(channel.channelId, caller.userId)
                if (member?.membership == BANNED) throw BackendException(403, 400301, "user is banned from the channel")
                if (member?.membership != MEMBER && channel.type in INVITE_ONLY_TYPES) {
                    throw BackendException(403, 400300, "a ${channel.type} channel is joined by invitation only")
                }
                setMembership(channel, caller.userId, MEMBER)
            }
            channelListJson(listOf(channel), caller.userId)
        }
        http.route("DELETE", "/api/v3/channels/{channelId}/leave") { call ->
            val caller = call.caller()
            val channel = liveChannel(call.param("channelId"))
            synchronized(this) {
                requireMember(channel, caller.userId)
                setMembership(channel, caller.userId, NONE)
            }
            channelListJson(listOf(channel), caller.userId)
        }
        http.route("GET", "/api/v3/channels") { call ->
            val caller = call.caller()
            val types = call.query["types"].orEmpty()
            val tags = call.query["tags"].orEmpty()
            val excludeTags = call.query["excludeTags"].orEmpty()
            val isDeleted = call.query("isDeleted")?.toBoolean()
            val filter = call.query("filter") ?: "all"
            if (filter !in FILTERS) throw BackendException.invalidParameter("unknown filter $filter")
            val found = channels.values.filter { channel ->
                val isMember = member(channel.channelId, caller.userId)?.membership == MEMBER
                (types.isEmpty() || channel.type in types) &&
                    (tags.isEmpty() || channel.tags.any { it in tags }) &&
                    channel.tags.none { it in excludeTags } &&
                    (isDeleted == null || channel.isDeleted == isDeleted) &&
                    when (filter) {
                        "member" -> isMember
                        "notMember" -> !isMember
                        else -> true
                    }
            }.sortedWith(compareByDescending<Channel> { it.lastActivity }.thenByDescending { it.createdAt })
            page(call, found) { channelListJson(it, caller.userId) }
        }

        http.route("GET", "/api/v4/channels/{channelId}/users") { call ->
            val caller = call.caller()
            val channel = channel(call.param("channelId"))
            val keyword = call.query("search")?.lowercase()
            val roles = call.query["roles"].orEmpty()
            val memberships = call.query["memberships"].orEmpty()
            val found = members(channel.channelId).filter { member ->
                val user = backend.data.user(member.userId)
                (memberships.isEmpty() && member.membership == MEMBER ||
                    member.membership in memberships || MUTED in memberships && member.isMuted && member.membership == MEMBER) &&
                    (roles.isEmpty() || roles(member).any { it in roles }) &&
                    (keyword == null || member.userId.lowercase().contains(keyword) ||
                        user.displayName?.lowercase()?.contains(keyword) == true)
            }.let { list ->
                if (call.query("sortBy") == "firstCreated") list.sortedBy { it.createdAt } else list.sortedByDescending { it.createdAt }
            }
            page(call, found) { memberListJson(channel, it) }
        }
        http.route("POST", "/api/v3/channels/{channelId}/users") { call ->
            val caller = call.caller()
            val channel = liveChannel(call.param("channelId"))
            val userIds = requiredUserIds(call)
            val changed = synchronized(this) {
                requireMember(channel, caller.userId)
                userIds.map { userId ->
                    if (member(channel.channelId, userId)?.membership == BANNED) member(channel.channelId, userId)!!
                    else setMembership(channel, userId, MEMBER)
                }
            }
            changed.filter { it.membership == MEMBER }.forEach { push(it.userId, "v3.channel.didCreate", channel) }
            memberListJson(channel, changed)
        }
        http.route("DELETE", "/api/v3/channels/{channelId}/users") { call ->
            val caller = call.caller()
            val channel = liveChannel(call.param("channelId"))
            val userIds = requiredUserIds(call)
            val changed = synchronized(this) {
                requireModerator(channel, caller.userId)
                userIds.mapNotNull { userId -> member(channel.channelId, userId)?.let { setMembership(channel, userId, NONE) } }
            }
            memberListJson(channel, changed)
        }
        http.route("POST", "/api/v3/channels/{channelId}/users/roles") { call ->
            changeMembers(call, moderatorOnly = true) { member -> setRoles(member, roles(member) + requiredRole(call)) }
        }
        http.route("DELETE", "/api/v3/channels/{channelId}/users/roles") { call ->
            changeMembers(call, moderatorOnly = true) { member -> setRoles(member, roles(member) - requiredRole(call)) }
        }
        http.route("PUT", "/api/v3/channels/{channelId}/users/ban") { call ->
            val body = changeMembers(call, moderatorOnly = true) { member ->
                member.membership = BANNED
                setRoles(member, emptyList())
            }
            val channel = channel(call.param("channelId"))
            requiredUserIds(call).forEach { push(it, "v3.channel.didBan", channel, member(channel.channelId, it)) }
            body
        }
        http.route("PUT", "/api/v3/channels/{channelId}/users/unban") { call ->
            changeMembers(call, moderatorOnly = true) { member -> if (member.membership == BANNED) member.membership = NONE }
        }
        http.route("PUT", "/api/v2/channel/{channelId}/mute") { call ->
            val caller = call.caller()
            val channel = liveChannel(call.param("channelId"))
            synchronized(this) {
                requireModerator(channel, caller.userId)
                channel.isMuted = muteTimeout(call) != 0L
                channel.updatedAt = DateTime.now()
            }
            null
        }
        http.route("PUT", "/api/v2/channel/{channelId}/users/mute") { call ->
            val timeout = muteTimeout(call)
            changeMembers(call, moderatorOnly = true) { member -> member.isMuted = timeout != 0L }
            null
        }

        backend.socket.on("v3/channel.getPermissions") { call ->
            val caller = call.caller()
            val channel = channel(call.string("channelId") ?: throw BackendException.invalidParameter("channelId is required"))
            val roles = member(channel.channelId, caller.userId)?.takeIf { it.membership == MEMBER }?.let { roles(it) }.orEmpty()
            JsonObject().apply {
                add("results", JsonObject().apply {
                    add("roles", array(roles))
                    add("permissions", array(backend.notifications.permissionsOf(roles)))
                })
            }
        }
        backend.socket.on("v3/channel.startReading") { call -> markRead(call, reading = true) }
        backend.socket.on("v3/channel.stopReading") { call -> markRead(call, reading = false) }
    }

    /**
     * Makes a channel of [type] with [creatorId] and [userIds] as its members; the creator
     * moderates it. A given [channelId] must be new.
     */
    @Synchronized
    fun createChannel(
        creatorId: String,
        type: String,
        displayName: String? = null,
        userIds: List<String> = emptyList(),
        channelId: String? = null,
        avatarFileId: String? = null,
        metadata: JsonObject? = null,
        tags: List<String> = emptyList()
    ): Channel {
        if (channelId != null && channels.containsKey(channelId)) {
            throw BackendException.invalidParameter("channel $channelId already exists")
        }
        // Every member must be a user of the network.
        (userIds + creatorId).forEach { backend.data.user(it) }
        val channel = Channel(
            channelId ?: ObjectId.get().toHexString(), type, displayName, avatarFileId, metadata, tags,
            creatorId, DateTime.now()
        )
        channels[channel.channelId] = channel
        setRoles(setMembership(channel, creatorId, MEMBER), listOf(MODERATOR_ROLE))
        (userIds - creatorId).toSet().forEach { setMembership(channel, it, MEMBER) }
        (userIds - creatorId).toSet().forEach { push(it, "v3.channel.didCreate", channel) }
        return channel
    }

    fun channel(channelId: String): Channel =
        channels[channelId] ?: throw BackendException.notFound("channel $channelId not found")

    fun member(channelId: String, userId: String): Member? =
        members.firstOrNull { it.channelId == channelId && it.userId == userId }

    fun isMember(channelId: String, userId: String): Boolean = member(channelId, userId)?.membership == MEMBER

    fun members(channelId: String): List<Member> = members.filter { it.channelId == channelId }

    /**
     * Counts a new message in the channel and returns its segment; the channel's last activity
     * moves to now.
     */
    @Synchronized
    fun messageAdded(channelId: String): Int {
        val channel = channel(channelId)
        channel.messageCount += 1
        channel.lastActivity = DateTime.now()
        channel.updatedAt = channel.lastActivity
        return channel.messageCount
    }

    fun channelJson(channel: Channel): JsonObject = JsonObject().apply {
        val current = members(channel.channelId).filter { it.membership == MEMBER }
        addProperty("channelId", channel.channelId)
        addProperty("type", channel.type)
        addProperty("displayName", channel.displayName)
        addProperty("avatarFileId", channel.avatarFileId)
        add("metadata", channel.metadata?.deepCopy() ?: JsonObject())
        add("tags", array(channel.tags))
        addProperty("memberCount", current.size)
        addProperty("moderatorMemberCount", current.count { MODERATOR_ROLE in roles(it) })
        addProperty("messageCount", channel.messageCount)
        addProperty("isRateLimited", false)
        addProperty("isMuted", channel.isMuted)
        addProperty("isDeleted", channel.isDeleted)
        addProperty("lastActivity", DATE_FORMAT.print(channel.lastActivity))
        addProperty("createdAt", DATE_FORMAT.print(channel.createdAt))
        addProperty("updatedAt", DATE_FORMAT.print(channel.updatedAt))
    }

    fun memberJson(member: Member): JsonObject = JsonObject().apply {
        addProperty("channelId", member.channelId)
        addProperty("userId", member.userId)
        addProperty("membership", member.membership)
        addProperty("isBanned", member.membership == BANNED)
        addProperty("isMuted", member.isMuted)
        addProperty("readToSegment", member.readToSegment)
        addProperty("lastMentionedSegment", member.lastMentionedSegment)
        add("roles", array(roles(member)))
        add("permissions", array(backend.notifications.channelPermissions(member.channelId, member.userId)))
        addProperty("createdAt", DATE_FORMAT.print(member.createdAt))
        addProperty("updatedAt", DATE_FORMAT.print(member.updatedAt))
    }

    /**
     * The body the channel endpoints answer with: the channels, the viewer's membership in each,
     * and the users and files they refer to.
     */
    fun channelListJson(channels: List<Channel>, viewerId: String): JsonObject =
        listJson(channels, channels.mapNotNull { member(it.channelId, viewerId) })

    /** The channel with the members listed, and no others. */
    private fun memberListJson(channel: Channel, list: List<Member>): JsonObject = listJson(listOf(channel), list)

    private fun listJson(channels: List<Channel>, memberships: List<Member>): JsonObject = JsonObject().apply {
        add("channels", JsonArray().apply { channels.forEach { add(channelJson(it)) } })
        add("channelUsers", JsonArray().apply { memberships.forEach { add(memberJson(it)) } })
        val users = backend.data.users(memberships.map { it.userId }.distinct())
        add("users", backend.data.userListJson(users).get("users"))
        val fileIds = channels.mapNotNull { it.avatarFileId }
        add("files", JsonArray().apply { backend.files.files(fileIds).forEach { add(backend.files.fileJson(it)) } })
    }

    private fun setMembership(channel: Channel, userId: String, membership: String): Member {
        val member = member(channel.channelId, userId)
            ?: Member(channel.channelId, userId, membership, DateTime.now()).also { members += it }
        if (member.membership != membership) {
            member.membership = membership
            member.updatedAt = DateTime.now()
            if (membership != MEMBER) setRoles(member, emptyList())
        }
        return member
    }

    /**
     * Applies [change] to the memberships of the body's users and answers with them.
     */
    private fun changeMembers(call: HttpApi.Call, moderatorOnly: Boolean, change: (Member) -> Unit): JsonObject {
        val caller = call.caller()
        val channel = liveChannel(call.param("channelId"))
        val userIds = requiredUserIds(call)
        val changed = synchronized(this) {
            if (moderatorOnly) requireModerator(channel, caller.userId)
            userIds.map { userId ->
                backend.data.user(userId)
                (member(channel.channelId, userId) ?: setMembership(channel, userId, NONE)).also {
                    change(it)
                    it.updatedAt = DateTime.now()
                }
            }
        }
        return memberListJson(channel, changed)
    }

    /**
     * The reader's position moves to the channel's last message, on start and on stop alike; the
     * reader's sockets are told through a channel event.
     */
    private fun markRead(call: SocketApi.Call, reading: Boolean): JsonObject {
        val caller = call.caller()
        val channel = liveChannel(call.string("channelId") ?: throw BackendException.invalidParameter("channelId is required"))
        val member = synchronized(this) {
            val member = member(channel.channelId, caller.userId)?.takeIf { it.membership == MEMBER }
                ?: throw BackendException(403, 400300, "only a member reads the channel")
            member.readToSegment = channel.messageCount
            member.isReading = reading
            member.lastMentionedSegment = maxOf(member.lastMentionedSegment, member.readToSegment)
            member
        }
        push(caller.userId, "v3.channel.didMarkSeen", channel, member)
        return listJson(listOf(channel), listOf(member))
    }

    private fun push(userId: String, event: String, channel: Channel, member: Member? = member(channel.channelId, userId)) {
        backend.socket.push(userId, event, listJson(listOf(channel), listOfNotNull(member)))
    }

    /** A channel that is not deleted. */
    private fun liveChannel(channelId: String): Channel =
        channel(channelId).takeIf { !it.isDeleted } ?: throw BackendException.notFound("channel $channelId is deleted")

    private fun requireMember(channel: Channel, userId: String) {
        if (!isMember(channel.channelId, userId)) throw BackendException(403, 400300, "$userId is no member of ${channel.channelId}")
    }

    private fun requireModerator(channel: Channel, userId: String) {
        requireMember(channel, userId)
        if (MODERATOR_ROLE !in roles(member(channel.channelId, userId)!!)) {
            throw BackendException(403, 400300, "$userId does not moderate ${channel.channelId}")
        }
    }

    private fun requiredUserIds(call: HttpApi.Call): List<String> =
        strings(call.body, "userIds").ifEmpty { throw BackendException.invalidParameter("userIds is required") }

    private fun requiredRole(call: HttpApi.Call): String =
        call.string("role")?.takeIf { it.isNotBlank() } ?: throw BackendException.invalidParameter("role is required")

    private fun muteTimeout(call: HttpApi.Call): Long =
        call.body.get("muteTimeoutMilliseconds")?.asLong ?: throw BackendException.invalidParameter("muteTimeoutMilliseconds is required")

    /** A member's roles in its channel, kept by the roles part of the back end. */
    fun roles(member: Member): List<String> = backend.notifications.channelRoles(member.channelId, member.userId)

    private fun setRoles(member: Member, roles: List<String>) =
        backend.notifications.setChannelRoles(member.channelId, member.userId, roles)

    /**
     * One page of [items]: `options[limit]` items from the offset that `options[token]` holds, with
     * the tokens of the pages before and after it.
     */
    private fun <T> page(call: HttpApi.Call, items: List<T>, json: (List<T>) -> JsonObject): JsonObject {
        val limit = call.query("options[limit]")?.toIntOrNull() ?: DEFAULT_LIMIT
        val offset = call.query("options[token]")?.let { token ->
            token.toIntOrNull()?.takeIf { it >= 0 } ?: throw BackendException.invalidParameter("invalid token $token")
        } ?: 0
        if (limit <= 0) throw BackendException.invalidParameter("limit must be positive")
        return json(items.drop(offset).take(limit)).apply {
            add("paging", JsonObject().apply {
                if (offset + limit < items.size) addProperty("next", (offset + limit).toString())
                if (offset > 0) addProperty("previous", maxOf(0, offset - limit).toString())
            })
        }
    }

    private fun strings(body: JsonObject, name: String): List<String> =
        body.get(name)?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString } ?: emptyList()

    private fun jsonObject(body: JsonObject, name: String): JsonObject? =
        body.get(name)?.takeIf { it.isJsonObject }?.asJsonObject

    private fun array(values: Collection<String>): JsonElement = JsonArray().apply { values.forEach { add(it) } }

    companion object {
        const val TYPE_COMMUNITY = "community"
        const val TYPE_LIVE = "live"
        const val TYPE_PRIVATE = "private"
        const val TYPE_CONVERSATION = "conversation"
        const val MEMBER = "member"
        const val BANNED = "banned"
        const val NONE = "none"
        const val MUTED = "muted"
        const val MODERATOR_ROLE = "channel-moderator"

        private val CREATABLE_TYPES = setOf(TYPE_COMMUNITY, "standard", TYPE_LIVE, TYPE_PRIVATE, "broadcast")
        private val INVITE_ONLY_TYPES = setOf(TYPE_PRIVATE, TYPE_CONVERSATION)
        private val FILTERS = setOf("all", "member", "notMember")
        private const val DEFAULT_LIMIT = 10
        private val DATE_FORMAT = ISODateTimeFormat.dateTime().withZoneUTC()
    }
}
