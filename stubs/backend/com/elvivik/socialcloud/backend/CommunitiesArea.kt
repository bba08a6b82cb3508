// Stand-in for the back end's communities: creating, reading, querying (keyword, category,
// membership filter, sort, deleted), updating and deleting them, the recommended and trending
// lists (HTTP and the v3/community.getRecommendedList and v3/community.getTopTrendingList socket
// methods), joining and leaving, the community categories an admin sets up, the members of a
// community (query, search, add, remove, roles, ban, unban) and the MQTT events the back end
// publishes on a community's topic when these change. Member roles and the permissions they
// grant are kept by the notifications area; community notification settings are served there.
package com.elvivik.socialcloud.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import org.bson.types.ObjectId
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap

class CommunitiesArea(private val backend: StandInBackend) {

    private val data get() = backend.data

    class Community(val communityId: String, val mid: String, val userId: String, val createdAt: DateTime) {
        val channelId: String = ObjectId.get().toHexString()
        var displayName: String = ""
        var description: String? = null
        var isPublic: Boolean = false
        var isOfficial: Boolean = false
        var onlyAdminCanPost: Boolean = false
        var needApprovalOnPostCreation: Boolean = false
        var categoryIds: List<String> = emptyList()
        var metadata: JsonObject? = null
        var avatarFileId: String? = null
        var isDeleted: Boolean = false
        var updatedAt: DateTime = createdAt
        var editedAt: DateTime? = null

        /** Everyone who has been in the community, by user id, in the order they came. */
        val members = LinkedHashMap<String, Member>()
    }

    /** A user's place in a community: "member", "banned" or "none" (left or removed). */
    class Member(val userId: String, var membership: String, val createdAt: DateTime) {
        var updatedAt: DateTime = createdAt
    }

    class Category(val categoryId: String, val name: String, val avatarFileId: String?, val metadata: JsonObject?, val createdAt: DateTime) {
        var isDeleted = false
        var updatedAt: DateTime = createdAt
    }

    private val communities = ConcurrentHashMap<String, Community>()
    private val categories = ConcurrentHashMap<String, Category>()
    private val feedIds = ConcurrentHashMap<String, String>()

    /**
     * The number of posts in a community's feed ("published", "reviewing", "declined"); the posts
     * area sets it. A community's postsCount and its feeds' postCount are read from it.
     */
    @Volatile
    var postCounts: (communityId: String, feedType: String) -> Int = { _, _ -> 0 }

    init {
        val http = backend.http
        val socket = backend.socket

        http.route("POST", "/api/v3/communities") { call ->
            val caller = call.caller()
            val body = call.body
            val community = create(
                caller, call.string("displayName"), call.string("description"), body.strings("categoryIds"),
                body.boolean("isPublic") ?: true, body.getAsJsonObjectOrNull("metadata"), body.strings("userIds"),
                call.string("avatarFileId"), body.boolean("needApprovalOnPostCreation") ?: false
            )
            communityListJson(listOf(community), caller)
        }
        http.route("GET", "/api/v3/communities/{communityId}") { call ->
            val caller = call.caller()
            communityListJson(listOf(community(call.param("communityId"))), caller)
        }
        http.route("PUT", "/api/v3/communities/{communityId}") { call ->
            val caller = call.caller()
            communityListJson(listOf(update(caller, call.param("communityId"), call.body)), caller)
        }
        http.route("DELETE", "/api/v3/communities/{communityId}") { call ->
            delete(call.caller(), call.param("communityId"))
            JsonObject().apply { addProperty("success", true) }
        }
        http.route("GET", "/api/v3/communities") { call ->
            val caller = call.caller()
            queryCommunities(caller, call.query("keyword"), call.query("categoryId"), call.query("filter"),
                call.query("sortBy"), call.query("isDeleted"), call.query("options[limit]"), call.query("options[token]"))
        }
        http.route("GET", "/api/v3/communities/recommended") { call ->
            val caller = call.caller()
            pagedCommunities(recommended(caller), caller, call.query("options[limit]"), call.query("options[token]"))
        }
        http.route("GET", "/api/v3/communities/top-trending") { call ->
            val caller = call.caller()
            pagedCommunities(trending(), caller, call.query("options[limit]"), call.query("options[token]"))
        }
        socket.on("v3/community.getRecommendedList") { call ->
            val caller = call.caller()
            val options = call.request.getAsJsonObjectOrNull("options") ?: JsonObject()
            pagedCommunities(recommended(caller), caller, options.stringOrNull("limit"), options.stringOrNull("token"))
        }
        socket.on("v3/community.getTopTrendingList") { call ->
            val caller = call.caller()
            val options = call.request.getAsJsonObjectOrNull("options") ?: JsonObject()
            pagedCommunities(trending(), caller, options.stringOrNull("limit"), options.stringOrNull("token"))
        }
        http.route("POST", "/api/v3/communities/{communityId}/join") { call ->
            val caller = call.caller()
            communityListJson(listOf(join(call.param("communityId"), caller.userId)), caller)
        }
        http.route("DELETE", "/api/v3/communities/{communityId}/leave") { call ->
            val caller = call.caller()
            communityListJson(listOf(leave(call.param("communityId"), caller.userId)), caller)
        }

        // Members.
        http.route("GET", "/api/v3/communities/{communityId}/users") { call ->
            val caller = call.caller()
            queryMembers(caller, community(call.param("communityId")), call.query("search"), call.query["roles"],
                call.query["memberships"], call.query("sortBy"), call.query("options[limit]"), call.query("options[token]"))
        }
        http.route("POST", "/api/v3/communities/{communityId}/users") { call ->
            changeMembers(call, "ADD_COMMUNITY_USER", "community.userAdded") { community, userId ->
                val member = community.members[userId]
                // A banned user stays banned until a moderator unbans it.
                if (member?.membership != BANNED) setMembership(community, userId, MEMBER)
            }
        }
        http.route("DELETE", "/api/v3/communities/{communityId}/users") { call ->
            changeMembers(call, "REMOVE_COMMUNITY_USER", "community.userRemoved") { community, userId ->
                if (community.members[userId]?.membership == MEMBER) setMembership(community, userId, NONE)
            }
        }
        http.route("PUT", "/api/v3/communities/{communityId}/users/ban") { call ->
            changeMembers(call, "BAN_COMMUNITY_USER", "community.userBanned") { community, userId ->
                setMembership(community, userId, BANNED)
                if (backend.notifications.communityRoles(community.communityId, userId).isNotEmpty()) {
                    backend.notifications.setCommunityRoles(community.communityId, userId, emptyList())
                }
            }
        }
        http.route("PUT", "/api/v3/communities/{communityId}/users/unban") { call ->
            changeMembers(call, "BAN_COMMUNITY_USER", "community.userUnbanned") { community, userId ->
                if (community.members[userId]?.membership == BANNED) setMembership(community, userId, NONE)
            }
        }
        http.route("POST", "/api/v4/communities/{communityId}/users/roles") { call ->
            val roles = call.body.strings("roles") ?: emptyList()
            if (roles.isEmpty()) throw BackendException.invalidParameter("roles are required")
            changeMembers(call, "EDIT_COMMUNITY_USER", "community.roleAdded") { community, userId ->
                requireMember(community, userId)
                val current = backend.notifications.communityRoles(community.communityId, userId)
                backend.notifications.setCommunityRoles(community.communityId, userId, current + roles)
                community.members.getValue(userId).updatedAt = DateTime.now()
            }
        }
        http.route("DELETE", "/api/v4/communities/{communityId}/users/roles") { call ->
            val roles = call.body.strings("roles") ?: emptyList()
            if (roles.isEmpty()) throw BackendException.invalidParameter("roles are required")
            changeMembers(call, "EDIT_COMMUNITY_USER", "community.roleRemoved") { community, userId ->
                requireMember(community, userId)
                val current = backend.notifications.communityRoles(community.communityId, userId)
                backend.notifications.setCommunityRoles(community.communityId, userId, current - roles.toSet())
                community.members.getValue(userId).updatedAt = DateTime.now()
            }
        }

        // Categories.
        http.route("GET", "/api/v3/community-categories") { call ->
            call.caller()
            queryCategories(call.query("sortBy"), call.query("isDeleted"), call.query("options[limit]"), call.query("options[token]"))
        }
    }

    // ---- communities ----

    /** The community; a missing or deleted one is not found. */
    fun community(communityId: String): Community =
        communities[communityId]?.takeIf { !it.isDeleted } ?: throw BackendException.notFound("community $communityId not found")

    fun isMember(communityId: String, userId: String): Boolean =
        communities[communityId]?.members?.get(userId)?.membership == MEMBER

    /** The community's MQTT topic; its posts' topics lie under it. */
    fun path(community: Community) = "${data.networkId}/community/${community.mid}"

    /** The id of one of the community's feeds ("published", "reviewing", "declined"). */
    fun feedId(communityId: String, feedType: String): String =
        feedIds.getOrPut("$communityId/$feedType") { ObjectId.get().toHexString() }

    /** Whether [userId] holds [permission] in the community, by its network or community roles. */
    fun hasPermission(community: Community, userId: String, permission: String): Boolean {
        val notifications = backend.notifications
        return permission in notifications.permissionsOf(notifications.roles(userId)) ||
            permission in notifications.communityPermissions(community.communityId, userId)
    }

    /**
     * Tells the community's topic that it changed (its post count, for one), as "community.updated".
     */
    fun changed(communityId: String) {
        val community = communities[communityId] ?: return
        community.updatedAt = DateTime.now()
        publish(community, "community.updated", emptyList())
    }

    @Synchronized
    fun create(
        caller: BackendData.User, displayName: String?, description: String?, categoryIds: List<String>?,
        isPublic: Boolean, metadata: JsonObject?, userIds: List<String>?, avatarFileId: String?,
        needApprovalOnPostCreation: Boolean
    ): Community {
        if (displayName.isNullOrBlank()) throw BackendException.invalidParameter("displayName is required")
        categoryIds?.forEach { category(it) }
        avatarFileId?.let { backend.files.file(it) }
        val others = data.users(userIds ?: emptyList())
        if (others.size != (userIds ?: emptyList()).size) throw BackendException.invalidParameter("unknown user in userIds")
        val community = Community(ObjectId.get().toHexString(), ObjectId.get().toHexString(), caller.userId, creationTime())
        community.displayName = displayName
        community.description = description
        community.categoryIds = categoryIds ?: emptyList()
        community.isPublic = isPublic
        community.metadata = metadata
        community.avatarFileId = avatarFileId
        community.needApprovalOnPostCreation = needApprovalOnPostCreation
        communities[community.communityId] = community
        // The creator moderates the community it made; the users named come in as members.
        setMembership(community, caller.userId, MEMBER)
        backend.notifications.setCommunityRoles(community.communityId, caller.userId, listOf(MODERATOR))
        others.forEach { setMembership(community, it.userId, MEMBER) }
        return community
    }

    @Synchronized
    private fun update(caller: BackendData.User, communityId: String, body: JsonObject): Community {
        val community = community(communityId)
        if (!hasPermission(community, caller.userId, "EDIT_COMMUNITY")) {
            throw BackendException(403, 400300, "no permission to edit community $communityId")
        }
        body.stringOrNull("displayName")?.let {
            if (it.isBlank()) throw BackendException.invalidParameter("displayName is empty")
            community.displayName = it
        }
        body.stringOrNull("description")?.let { community.description = it }
        body.strings("categoryIds")?.let { ids -> ids.forEach { category(it) }; community.categoryIds = ids }
        body.boolean("isPublic")?.let { community.isPublic = it }
        body.getAsJsonObjectOrNull("metadata")?.let { community.metadata = it }
        body.stringOrNull("avatarFileId")?.let { backend.files.file(it); community.avatarFileId = it }
        body.boolean("needApprovalOnPostCreation")?.let { community.needApprovalOnPostCreation = it }
        body.boolean("onlyAdminCanPost")?.let { community.onlyAdminCanPost = it }
        community.updatedAt = DateTime.now()
        community.editedAt = community.updatedAt
        publish(community, "community.updated", emptyList())
        return community
    }

    @Synchronized
    private fun delete(caller: BackendData.User, communityId: String) {
        val community = community(communityId)
        if (caller.userId != community.userId && !hasPermission(community, caller.userId, "EDIT_COMMUNITY")) {
            throw BackendException(403, 400300, "no permission to delete community $communityId")
        }
        community.isDeleted = true
        community.updatedAt = DateTime.now()
        publish(community, "community.deleted", emptyList())
    }

    /**
     * [userId] joins the community, as its own request does: a public one only, and not while
     * banned from it.
     */
    @Synchronized
    fun join(communityId: String, userId: String): Community {
        val community = community(communityId)
        data.user(userId)
        when {
            community.members[userId]?.membership == BANNED -> throw BackendException(403, 400301, "user is banned from community $communityId")
            community.members[userId]?.membership == MEMBER -> return community
            !community.isPublic -> throw BackendException(403, 400300, "community $communityId is private")
        }
        setMembership(community, userId, MEMBER)
        publish(community, "community.joined", listOf(userId))
        return community
    }

    /** [userId] leaves the community, as its own request does. */
    @Synchronized
    fun leave(communityId: String, userId: String): Community {
        val community = community(communityId)
        if (community.members[userId]?.membership != MEMBER) {
            throw BackendException.notFound("user $userId is not a member of community $communityId")
        }
        setMembership(community, userId, NONE)
        publish(community, "community.left", listOf(userId))
        return community
    }

    private fun setMembership(community: Community, userId: String, membership: String) {
        val now = DateTime.now()
        val member = community.members.getOrPut(userId) { Member(userId, membership, now) }
        member.membership = membership
        member.updatedAt = now
        community.updatedAt = now
    }

    private fun requireMember(community: Community, userId: String) {
        if (community.members[userId]?.membership != MEMBER) {
            throw BackendException.invalidParameter("user $userId is not a member of community ${community.communityId}")
        }
    }

    /**
     * Applies [change] to each user of the request's userIds, once the caller is found to hold
     * [permission]; the community's topic is told with [eventType].
     */
    private fun changeMembers(call: HttpApi.Call, permission: String, eventType: String, change: (Community, String) -> Unit): JsonObject {
        val caller = call.caller()
        val userIds = call.body.strings("userIds") ?: emptyList()
        if (userIds.isEmpty()) throw BackendException.invalidParameter("userIds are required")
        synchronized(this) {
            val community = community(call.param("communityId"))
            if (!hasPermission(community, caller.userId, permission)) {
                throw BackendException(403, 400300, "no permission $permission in community ${community.communityId}")
            }
            userIds.forEach { data.user(it) }
            userIds.forEach { change(community, it) }
            publish(community, eventType, userIds)
            return communityListJson(listOf(community), caller, userIds)
        }
    }

    private fun visibleCommunities() = communities.values.toList()

    private fun queryCommunities(
        caller: BackendData.User, keyword: String?, categoryId: String?, filter: String?, sortBy: String?,
        isDeleted: String?, limit: String?, token: String?
    ): JsonObject {
        val deleted = isDeleted?.toBooleanStrictOrNull()
        val matching = visibleCommunities().filter { community ->
            (keyword.isNullOrEmpty() || community.displayName.contains(keyword, true)) &&
                (categoryId.isNullOrEmpty() || categoryId in community.categoryIds) &&
                (deleted == null || community.isDeleted == deleted) &&
                when (filter ?: "all") {
                    "all" -> true
                    "member" -> isMember(community.communityId, caller.userId)
                    "notMember" -> !isMember(community.communityId, caller.userId)
                    else -> throw BackendException.invalidParameter("unknown filter $filter")
                }
        }
        return pagedCommunities(sortCommunities(matching, sortBy), caller, limit, token)
    }

    private fun sortCommunities(communities: List<Community>, sortBy: String?): List<Community> = when (sortBy ?: "lastCreated") {
        "displayName" -> communities.sortedWith(compareBy<Community> { it.displayName.lowercase() }.thenBy { it.createdAt })
        "firstCreated" -> communities.sortedBy { it.createdAt }
        "lastCreated" -> communities.sortedByDescending { it.createdAt }
        else -> throw BackendException.invalidParameter("unknown sortBy $sortBy")
    }

    /** Public communities the caller is not in, newest first. */
    private fun recommended(caller: BackendData.User): List<Community> = visibleCommunities()
        .filter { !it.isDeleted && it.isPublic && !isMember(it.communityId, caller.userId) && it.members[caller.userId]?.membership != BANNED }
        .sortedByDescending { it.createdAt }

    /** Public communities with the most members first. */
    private fun trending(): List<Community> = visibleCommunities()
        .filter { !it.isDeleted && it.isPublic }
        .sortedWith(compareByDescending<Community> { membersCount(it) }.thenByDescending { it.createdAt })

    private fun pagedCommunities(communities: List<Community>, caller: BackendData.User, limit: String?, token: String?): JsonObject {
        val page = page(communities, limit, token)
        return communityListJson(page.items, caller).apply { add("paging", page.pagingJson()) }
    }

    private fun membersCount(community: Community) = community.members.values.count { it.membership == MEMBER }

    // ---- members ----

    private fun queryMembers(
        caller: BackendData.User, community: Community, search: String?, roles: List<String>?, memberships: List<String>?,
        sortBy: String?, limit: String?, token: String?
    ): JsonObject {
        memberships?.forEach { if (it !in listOf(MEMBER, BANNED)) throw BackendException.invalidParameter("unknown membership $it") }
        val wanted = memberships?.takeIf { it.isNotEmpty() } ?: listOf(MEMBER)
        val matching = community.members.values.filter { member ->
            member.membership in wanted &&
                (roles.isNullOrEmpty() || backend.notifications.communityRoles(community.communityId, member.userId).any { it in roles }) &&
                (search.isNullOrEmpty() || data.user(member.userId).let { user ->
                    user.displayName?.contains(search, true) == true || user.userId.contains(search, true)
                })
        }
        // The members are kept in the order they came.
        val sorted = when (sortBy ?: "lastCreated") {
            "firstCreated" -> matching
            "lastCreated" -> matching.reversed()
            else -> throw BackendException.invalidParameter("unknown sortBy $sortBy")
        }
        val page = page(sorted, limit, token)
        // Only the members of the page are listed: the SDK takes the page's ids from communityUsers.
        return communityListJson(listOf(community), caller, page.items.map { it.userId }, withViewer = false)
            .apply { add("paging", page.pagingJson()) }
    }

    // ---- categories ----

    /** Adds a category, as an admin does on the console. */
    fun createCategory(name: String, avatarFileId: String? = null, metadata: JsonObject? = null): Category {
        if (name.isBlank()) throw BackendException.invalidParameter("name is required")
        val category = Category(ObjectId.get().toHexString(), name, avatarFileId, metadata, creationTime())
        categories[category.categoryId] = category
        return category
    }

    fun deleteCategory(categoryId: String) {
        category(categoryId).apply { isDeleted = true; updatedAt = DateTime.now() }
    }

    fun category(categoryId: String): Category =
        categories[categoryId] ?: throw BackendException.invalidParameter("unknown category $categoryId")

    private fun queryCategories(sortBy: String?, isDeleted: String?, limit: String?, token: String?): JsonObject {
        val deleted = isDeleted?.toBooleanStrictOrNull()
        val matching = categories.values.filter { deleted == null || it.isDeleted == deleted }
        val sorted = when (sortBy ?: "displayName") {
            "displayName" -> matching.sortedWith(compareBy<Category> { it.name.lowercase() }.thenBy { it.createdAt })
            "firstCreated" -> matching.sortedBy { it.createdAt }
            "lastCreated" -> matching.sortedByDescending { it.createdAt }
            else -> throw BackendException.invalidParameter("unknown sortBy $sortBy")
        }
        val page = page(sorted, limit, token)
        return JsonObject().apply {
            add("categories", JsonArray().apply { page.items.forEach { add(categoryJson(it)) } })
            add("files", filesJson(page.items.mapNotNull { it.avatarFileId }))
            add("paging", page.pagingJson())
        }
    }

    /**
     * Now, or a millisecond after the last creation time given: objects made one after another
     * keep that order in their createdAt, which the SDK sorts its stored lists by.
     */
    private fun creationTime(): DateTime =
        DateTime(lastCreation.updateAndGet { maxOf(System.currentTimeMillis(), it + 1) })

    // ---- JSON ----

    /**
     * The body the community endpoints answer with: the communities, the memberships of the
     * viewer (when there is one) and of [userIds] in them, the users, categories, avatar files and
     * feeds they refer to.
     */
    fun communityListJson(
        communities: List<Community>, viewer: BackendData.User?, userIds: List<String> = emptyList(), withViewer: Boolean = true
    ): JsonObject {
        val memberIds = (listOfNotNull(viewer?.userId?.takeIf { withViewer }) + userIds).distinct()
        val users = (communities.map { it.userId } + memberIds).distinct()
        return JsonObject().apply {
            add("communities", JsonArray().apply { communities.forEach { add(communityJson(it, viewer)) } })
            add("communityUsers", JsonArray().apply {
                communities.forEach { community ->
                    memberIds.forEach { userId ->
                        val member = community.members[userId] ?: Member(userId, NONE, community.createdAt)
                        add(memberJson(community, member))
                    }
                }
            })
            add("users", JsonArray().apply { data.users(users).forEach { add(data.userJson(it)) } })
            add("categories", JsonArray().apply {
                communities.flatMap { it.categoryIds }.distinct().mapNotNull { categories[it] }.forEach { add(categoryJson(it)) }
            })
            add("files", filesJson(communities.mapNotNull { it.avatarFileId } +
                communities.flatMap { it.categoryIds }.mapNotNull { categories[it]?.avatarFileId }))
            add("feeds", JsonArray().apply {
                communities.forEach { community -> FEED_TYPES.forEach { add(feedJson(community, it)) } }
            })
        }
    }

    /**
     * The community as its DTO reads it; isJoined is the viewer's and is left out when there is
     * none (an event on the community's topic).
     */
    private fun communityJson(community: Community, viewer: BackendData.User?) = JsonObject().apply {
        addProperty("communityId", community.communityId)
        addProperty("_id", community.mid)
        addProperty("path", path(community))
        addProperty("channelId", community.channelId)
        addProperty("userId", community.userId)
        add("categoryIds", JsonArray().apply { community.categoryIds.forEach { add(it) } })
        addProperty("displayName", community.displayName)
        addProperty("description", community.description)
        addProperty("isOfficial", community.isOfficial)
        addProperty("isPublic", community.isPublic)
        addProperty("onlyAdminCanPost", community.onlyAdminCanPost)
        add("tags", JsonArray())
        add("metadata", community.metadata ?: JsonObject())
        addProperty("avatarFileId", community.avatarFileId)
        addProperty("postsCount", postCounts(community.communityId, "published"))
        addProperty("membersCount", membersCount(community))
        if (viewer != null) addProperty("isJoined", isMember(community.communityId, viewer.userId))
        addProperty("isDeleted", community.isDeleted)
        addProperty("needApprovalOnPostCreation", community.needApprovalOnPostCreation)
        community.editedAt?.let { addProperty("editedAt", DATE_FORMAT.print(it)) }
        addProperty("createdAt", DATE_FORMAT.print(community.createdAt))
        addProperty("updatedAt", DATE_FORMAT.print(community.updatedAt))
    }

    private fun memberJson(community: Community, member: Member) = JsonObject().apply {
        val roles = backend.notifications.communityRoles(community.communityId, member.userId)
        addProperty("communityId", community.communityId)
        addProperty("channelId", community.channelId)
        addProperty("userId", member.userId)
        addProperty("displayName", data.users(listOf(member.userId)).firstOrNull()?.displayName)
        addProperty("communityMembership", member.membership)
        addProperty("isBanned", member.membership == BANNED)
        add("roles", JsonArray().apply { roles.forEach { add(it) } })
        add("permissions", JsonArray().apply { backend.notifications.permissionsOf(roles).forEach { add(it) } })
        add("metadata", JsonObject())
        addProperty("lastActivity", DATE_FORMAT.print(member.updatedAt))
        addProperty("createdAt", DATE_FORMAT.print(member.createdAt))
        addProperty("updatedAt", DATE_FORMAT.print(member.updatedAt))
    }

    private fun categoryJson(category: Category) = JsonObject().apply {
        addProperty("categoryId", category.categoryId)
        addProperty("name", category.name)
        addProperty("avatarFileId", category.avatarFileId)
        add("metadata", category.metadata ?: JsonObject())
        addProperty("isDeleted", category.isDeleted)
        addProperty("createdAt", DATE_FORMAT.print(category.createdAt))
        addProperty("updatedAt", DATE_FORMAT.print(category.updatedAt))
    }

    private fun feedJson(community: Community, feedType: String) = JsonObject().apply {
        addProperty("feedId", feedId(community.communityId, feedType))
        addProperty("feedType", feedType)
        addProperty("targetId", community.communityId)
        addProperty("targetType", "community")
        addProperty("postCount", postCounts(community.communityId, feedType))
        addProperty("createdAt", DATE_FORMAT.print(community.createdAt))
        addProperty("updatedAt", DATE_FORMAT.print(community.updatedAt))
    }

    private fun filesJson(fileIds: List<String>) = JsonArray().apply {
        backend.files.files(fileIds.distinct()).forEach { add(backend.files.fileJson(it)) }
    }

    /** Publishes [eventType] on the community's topic, with the memberships of [userIds]. */
    private fun publish(community: Community, eventType: String, userIds: List<String>) {
        backend.notifications.publish(path(community), eventType, communityListJson(listOf(community), null, userIds))
    }

    // ---- paging ----

    private class Page<T>(val items: List<T>, val next: String?, val previous: String?) {
        fun pagingJson() = JsonObject().apply {
            addProperty("next", next)
            addProperty("previous", previous)
        }
    }

    /**
     * One page of [items]: the first [limit] of them, or those a token points at. A token holds
     * the offset and page size of its page.
     */
    private fun <T> page(items: List<T>, limit: String?, token: String?): Page<T> {
        val (offset, size) = if (token != null) {
            runCatching {
                val parts = String(Base64.getUrlDecoder().decode(token)).split(':')
                parts[0].toInt() to parts[1].toInt()
            }.getOrElse { throw BackendException.invalidParameter("invalid token") }
        } else {
            0 to (limit?.toIntOrNull()?.takeIf { it > 0 } ?: DEFAULT_LIMIT)
        }
        val pageItems = items.drop(offset).take(size)
        val next = if (offset + size < items.size) token(offset + size, size) else null
        val previous = if (offset > 0) token(maxOf(0, offset - size), size) else null
        return Page(pageItems, next, previous)
    }

    private fun token(offset: Int, size: Int) = Base64.getUrlEncoder().encodeToString("$offset:$size".toByteArray())

    private fun JsonObject.stringOrNull(name: String): String? = get(name)?.takeIf { it.isJsonPrimitive }?.asString

    private fun JsonObject.boolean(name: String): Boolean? = get(name)?.takeIf { it.isJsonPrimitive }?.asBoolean

    private fun JsonObject.strings(name: String): List<String>? =
        get(name)?.takeIf { it.isJsonArray }?.asJsonArray?.map(JsonElement::getAsString)

    private fun JsonObject.getAsJsonObjectOrNull(name: String): JsonObject? = get(name)?.takeIf { it.isJsonObject }?.asJsonObject

    companion object {
        private val lastCreation = java.util.concurrent.atomic.AtomicLong()
        const val MEMBER = "member"
        const val BANNED = "banned"
        const val NONE = "none"
        const val MODERATOR = "community-moderator"
        private const val DEFAULT_LIMIT = 20
        private val FEED_TYPES = listOf("published", "reviewing", "declined")
        private val DATE_FORMAT = ISODateTimeFormat.dateTime().withZoneUTC()
    }
}
