// Stand-in for the back end's posts, feeds and polls: posts on user and community feeds with their
// child posts for attached files (PostApi, and the socket method v3/post.query), the published,
// reviewing and declined feeds of a community and their review, flags, the global feeds (also the
// socket methods of the older paged lists), polls and votes (PollApi), and the post events it
// publishes over MQTT on each post's path.
package com.elvivik.socialcloud.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import org.bson.types.ObjectId
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps posts, polls and user feed ids in in-memory concurrent maps, and registers its HTTP routes
 * and socket handlers when it is constructed. It also sets the communities area's post-count hook
 * and registers this area with the reactions area, so that reaction checks and changes on posts
 * come back to it. The post answers are built by postQueryJson, and post events are sent through
 * publish to the MQTT topic of the post's path.
 */
class PostsArea(private val backend: StandInBackend) {

    class Post(
        val postId: String,
        val parentPostId: String?,
        val postedUserId: String,
        val targetType: String,
        val targetId: String,
        val dataType: String,
        var data: JsonObject,
        var metadata: JsonObject?,
        var mentionees: JsonArray?,
        var feedType: String,
        val createdAt: DateTime
    ) {
        val children = CopyOnWriteArrayList<String>()
        val flaggedBy: MutableSet<String> = ConcurrentHashMap.newKeySet()
        var isDeleted = false
        var editedAt: DateTime? = null
        var updatedAt: DateTime = createdAt
    }

    class Poll(
        val pollId: String,
        val userId: String,
        val question: String,
        val answers: List<Answer>,
        val answerType: String,
        var closedAt: DateTime,
        val createdAt: DateTime
    ) {
        var status = STATUS_OPEN
        var isDeleted = false
        var updatedAt: DateTime = createdAt

        class Answer(val id: String, val dataType: String, val data: String) {
            val voters: MutableSet<String> = ConcurrentHashMap.newKeySet()
        }
    }

    private val posts = ConcurrentHashMap<String, Post>()
    private val polls = ConcurrentHashMap<String, Poll>()
    private val userFeedIds = ConcurrentHashMap<String, String>()

    /**
     * The number of comments on a post; the comments area sets it.
     */
    @Volatile
    var commentCounts: (postId: String) -> Int = { 0 }

    /** The reactions on each post as last published, to tell which one an event is about. */
    private val publishedReactions = ConcurrentHashMap<String, List<ReactionsArea.Reaction>>()

    init {
        val http = backend.http
        http.route("POST", "/api/v4/posts") { call ->
            val post = createPost(call.caller(), call.body)
            postQueryJson(listOf(post), call.caller())
        }
        http.route("GET", "/api/v4/posts") { call ->
            val caller = call.caller()
            queryPosts(
                caller, call.query("targetType"), call.query("targetId"), call.query("sortBy"),
                call.query("isDeleted")?.toBoolean(), call.query["feedType"], call.query["dataTypes"],
                call.query("matchingOnlyParentPost")?.toBoolean() ?: true,
                call.query("options[limit]"), call.query("options[token]")
            )
        }
        http.route("GET", "/api/v3/posts/{postId}") { call ->
            val caller = call.caller()
            postQueryJson(listOf(visiblePost(call.param("postId"), caller)), caller)
        }
        http.route("GET", "/api/v3/posts/{postId}/isflagbyme") { call ->
            val caller = call.caller()
            JsonObject().apply { addProperty("result", caller.userId in visiblePost(call.param("postId"), caller).flaggedBy) }
        }
        http.route("PUT", "/api/v4/posts/{postId}") { call ->
            val caller = call.caller()
            val post = editPost(caller, visiblePost(call.param("postId"), caller), call.body)
            postQueryJson(listOf(post), caller)
        }
        http.route("DELETE", "/api/v4/posts/{postId}") { call ->
            val caller = call.caller()
            deletePost(caller, visiblePost(call.param("postId"), caller), call.query("permanent")?.toBoolean() ?: false)
            JsonObject().apply { addProperty("success", true) }
        }
        http.route("POST", "/api/v3/posts/{postId}/flag") { call ->
            val caller = call.caller()
            val post = visiblePost(call.param("postId"), caller)
            if (post.flaggedBy.add(caller.userId)) changed(post, "post.flagged")
            postQueryJson(listOf(post), caller)
        }
        http.route("DELETE", "/api/v3/posts/{postId}/unflag") { call ->
            val caller = call.caller()
            val post = visiblePost(call.param("postId"), caller)
            if (post.flaggedBy.remove(caller.userId)) changed(post, "post.unflagged")
            postQueryJson(listOf(post), caller)
        }
        http.route("POST", "/api/v3/posts/{postId}/approve") { call ->
            val caller = call.caller()
            postQueryJson(listOf(review(caller, visiblePost(call.param("postId"), caller), FEED_PUBLISHED)), caller)
        }
        http.route("POST", "/api/v3/posts/{postId}/decline") { call ->
            val caller = call.caller()
            postQueryJson(listOf(review(caller, visiblePost(call.param("postId"), caller), FEED_DECLINED)), caller)
        }
        http.route("GET", "/api/v4/me/global-feeds") { call ->
            val caller = call.caller()
            globalFeed(caller, call.query("limit"), call.query("token"), ranked = false)
        }
        http.route("GET", "/api/v5/me/global-feeds") { call ->
            val caller = call.caller()
            globalFeed(caller, call.query("limit"), call.query("token"), ranked = true)
        }
        // The socket methods of the older paged lists: the global feed, a user's feed, a community's feed.
        backend.socket.on("v4/global-feed.query") { call ->
            val options = call.request.get("options")?.takeIf { it.isJsonObject }?.asJsonObject
            globalFeed(call.caller(), options?.stringOrNull("limit"), options?.stringOrNull("token"), ranked = false)
        }
        backend.socket.on("v3/user-feed.query") { call ->
            val options = call.request.get("options")?.takeIf { it.isJsonObject }?.asJsonObject
            queryPosts(
                call.caller(), TARGET_USER, call.string("userId"), call.string("sortBy"), call.string("isDeleted")?.toBoolean(),
                null, call.strings("dataTypes").takeIf { it.isNotEmpty() }, call.strings("dataTypes").isEmpty(),
                options?.stringOrNull("limit"), options?.stringOrNull("token")
            )
        }
        backend.socket.on("v3/post.query") { call ->
            val caller = call.caller()
            val options = call.request.get("options")?.takeIf { it.isJsonObject }?.asJsonObject
            queryPosts(
                caller, call.string("targetType"), call.string("targetId"), call.string("sortBy"),
                call.string("isDeleted")?.toBoolean(), call.string("feedType")?.let { listOf(it) },
                call.strings("dataTypes").takeIf { it.isNotEmpty() }, call.strings("dataTypes").isEmpty(),
                options?.stringOrNull("limit"), options?.stringOrNull("token")
            )
        }

        http.route("POST", "/api/v3/polls") { call ->
            val caller = call.caller()
            pollQueryJson(createPoll(caller, call.body), caller)
        }
        http.route("PUT", "/api/v3/polls/{pollId}") { call ->
            val caller = call.caller()
            val poll = poll(call.param("pollId"))
            if (poll.userId != caller.userId) throw BackendException(403, 400300, "only the creator can update the poll")
            when (val status = call.string("status")) {
                null -> Unit
                STATUS_CLOSED -> if (poll.status != STATUS_CLOSED) {
                    poll.status = STATUS_CLOSED
                    poll.closedAt = DateTime.now()
                }
                else -> throw BackendException.invalidParameter("unknown status $status")
            }
            poll.updatedAt = DateTime.now()
            pollQueryJson(poll, caller)
        }
        http.route("DELETE", "/api/v3/polls/{pollId}") { call ->
            val caller = call.caller()
            val poll = poll(call.param("pollId"))
            if (poll.userId != caller.userId) throw BackendException(403, 400300, "only the creator can delete the poll")
            poll.isDeleted = true
            poll.updatedAt = DateTime.now()
            JsonObject().apply { addProperty("success", true) }
        }
        http.route("POST", "/api/v3/polls/{pollId}/votes") { call ->
            val caller = call.caller()
            val poll = poll(call.param("pollId"))
            val answerIds = call.body.get("answerIds")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString } ?: emptyList()
            vote(caller, poll, answerIds)
            pollQueryJson(poll, caller)
        }

        backend.communities.postCounts = { communityId, feedType -> postCount(TARGET_COMMUNITY, communityId, feedType) }
        backend.reactions.onCheck(REFERENCE_TYPE) { postId -> post(postId) }
        backend.reactions.onChange(REFERENCE_TYPE) { postId -> reactionsChanged(postId) }
    }

    // ---- posts ------------------------------------------------------------------------------

    /** The post with this id, deleted or not; a hard-deleted or unknown id is not found. */
    fun post(postId: String): Post = posts[postId] ?: throw BackendException.notFound("post $postId not found")

    /** The post as the SDK's post DTO reads it, with the flag and reactions of [viewer]. */
    fun postJson(post: Post, viewer: BackendData.User?): JsonObject = JsonObject().apply {
        addProperty("postId", post.postId)
        addProperty("path", postPath(post))
        addProperty("parentPostId", post.parentPostId)
        addProperty("postedUserId", post.postedUserId)
        addProperty("targetType", post.targetType)
        addProperty("targetId", post.targetId)
        addProperty("dataType", post.dataType)
        add("data", post.data.deepCopy())
        post.metadata?.let { add("metadata", it.deepCopy()) }
        addProperty("sharedCount", 0)
        val counts = backend.reactions.counts(REFERENCE_TYPE, post.postId)
        add("reactions", JsonObject().apply { counts.forEach { (name, count) -> addProperty(name, count) } })
        addProperty("reactionCount", counts.values.sum())
        add("myReactions", JsonArray().apply {
            viewer?.let { backend.reactions.myReactions(REFERENCE_TYPE, post.postId, it.userId).forEach(::add) }
        })
        addProperty("commentsCount", commentCounts(post.postId))
        addProperty("flagCount", post.flaggedBy.size)
        addProperty("flag", if (viewer != null && viewer.userId in post.flaggedBy) 1 else 0)
        add("children", JsonArray().apply { post.children.forEach(::add) })
        addProperty("isDeleted", post.isDeleted)
        addProperty("feedId", feedId(post.targetType, post.targetId, post.feedType))
        post.editedAt?.let { addProperty("editedAt", DATE_FORMAT.print(it)) }
        post.mentionees?.let { add("mentionees", it.deepCopy()) }
        addProperty("createdAt", DATE_FORMAT.print(post.createdAt))
        addProperty("updatedAt", DATE_FORMAT.print(post.updatedAt))
    }

    /**
     * The body the post endpoints answer with: the posts, their children, and the users, files,
     * feeds, polls and communities they refer to.
     */
    fun postQueryJson(list: List<Post>, viewer: BackendData.User?, paging: JsonObject? = null): JsonObject {
        val children = list.flatMap { it.children }.mapNotNull { posts[it] }
        val all = list + children
        return JsonObject().apply {
            add("posts", JsonArray().apply { list.forEach { add(postJson(it, viewer)) } })
            add("postChildren", JsonArray().apply { children.forEach { add(postJson(it, viewer)) } })
            add("comments", JsonArray())
            val userIds = all.flatMap { post ->
                listOf(post.postedUserId) + (if (post.targetType == TARGET_USER) listOf(post.targetId) else emptyList())
            }.distinct()
            add("users", JsonArray().apply { backend.data.users(userIds).forEach { add(backend.data.userJson(it)) } })
            add("files", JsonArray().apply { backend.files.files(all.flatMap { fileIds(it) }.distinct()).forEach { add(backend.files.fileJson(it)) } })
            add("feeds", JsonArray().apply {
                all.map { Triple(it.targetType, it.targetId, it.feedType) }.distinct().forEach { (type, id, feedType) ->
                    add(feedJson(type, id, feedType))
                }
            })
            add("polls", JsonArray().apply {
                all.mapNotNull { post -> post.data.stringOrNull("pollId")?.let { polls[it] } }.distinct()
                    .forEach { add(pollJson(it, viewer)) }
            })
            // The communities posted to, with the viewer's and the posters' memberships.
            val communities = all.filter { it.targetType == TARGET_COMMUNITY }.map { it.targetId }.distinct()
                .mapNotNull { runCatching { backend.communities.community(it) }.getOrNull() }
            val communityJson = backend.communities.communityListJson(communities, viewer, all.map { it.postedUserId }.distinct())
            listOf("communities", "communityUsers", "categories").forEach { add(it, communityJson.get(it)) }
            communityJson.getAsJsonArray("users").forEach { getAsJsonArray("users").add(it) }
            communityJson.getAsJsonArray("files").forEach { getAsJsonArray("files").add(it) }
            add("videoStreamings", JsonArray())
            add("paging", paging ?: JsonObject())
        }
    }

    /**
     * Tells the post's followers that it changed: bumps its update time and publishes [event]
     * on its path. Other areas call it when something they keep for a post changes.
     */
    fun changed(post: Post, event: String = "post.updated", reactor: JsonObject? = null) {
        post.updatedAt = DateTime.now()
        val payload = postQueryJson(listOf(post), null)
        reactor?.let { payload.add("reactor", it) }
        publish(postPath(post), event, payload)
    }

    /** The MQTT path of a post, under its user's or community's path. */
    fun postPath(post: Post): String = "${targetPath(post.targetType, post.targetId)}/post/${post.postId}"

    private fun createPost(caller: BackendData.User, body: JsonObject): Post {
        val targetType = body.stringOrNull("targetType")
        val targetId = body.stringOrNull("targetId")
        if (targetId.isNullOrEmpty()) throw BackendException.invalidParameter("targetId is required")
        val data = body.get("data")?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        val dataType = body.stringOrNull("dataType") ?: TYPE_TEXT
        val feedType = when (targetType) {
            TARGET_USER -> {
                backend.data.user(targetId)
                FEED_PUBLISHED
            }
            TARGET_COMMUNITY -> communityFeedTypeForNewPost(caller, targetId)
            else -> throw BackendException.invalidParameter("unknown targetType $targetType")
        }
        when (dataType) {
            TYPE_POLL -> {
                val pollId = data.stringOrNull("pollId")
                if (pollId.isNullOrEmpty() || polls[pollId]?.takeIf { !it.isDeleted } == null) {
                    throw BackendException.notFound("poll $pollId not found")
                }
            }
            TYPE_LIVE_STREAM -> if (data.stringOrNull("streamId").isNullOrEmpty()) {
                throw BackendException.invalidParameter("streamId is required")
            }
        }
        val attachments = body.get("attachments")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject } ?: emptyList()
        // Each attached file becomes a child post of its own type; the files must exist.
        val childData = attachments.map { attachment ->
            val fileId = attachment.stringOrNull("fileId") ?: throw BackendException.invalidParameter("attachment without fileId")
            val file = backend.files.file(fileId)
            val type = attachment.stringOrNull("type")
            type to when (type) {
                TYPE_IMAGE, TYPE_FILE -> JsonObject().apply { addProperty("fileId", file.fileId) }
                TYPE_VIDEO -> JsonObject().apply {
                    if (file.type != TYPE_VIDEO) throw BackendException.invalidParameter("$fileId is not a video")
                    add("videoFileId", backend.files.videoFileIds(file.fileId))
                }
                else -> throw BackendException.invalidParameter("unknown attachment type $type")
            }
        }
        val now = DateTime.now()
        val parent = Post(
            ObjectId.get().toHexString(), null, caller.userId, targetType, targetId, dataType, data.deepCopy(),
            body.get("metadata")?.takeIf { it.isJsonObject }?.asJsonObject, mentionees(body), feedType, now
        )
        childData.forEach { (type, childJson) ->
            val child = Post(ObjectId.get().toHexString(), parent.postId, caller.userId, targetType, targetId, type!!, childJson, null, null, feedType, now)
            posts[child.postId] = child
            parent.children += child.postId
        }
        posts[parent.postId] = parent
        postCountsChanged(parent)
        publish(postPath(parent), "post.created", postQueryJson(listOf(parent), null))
        return parent
    }

    private fun queryPosts(
        caller: BackendData.User,
        targetType: String?,
        targetId: String?,
        sortBy: String?,
        isDeleted: Boolean?,
        feedTypes: List<String>?,
        dataTypes: List<String>?,
        matchingOnlyParentPost: Boolean,
        limit: String?,
        token: String?
    ): JsonObject {
        if (targetType !in setOf(TARGET_USER, TARGET_COMMUNITY)) throw BackendException.invalidParameter("unknown targetType $targetType")
        if (targetId.isNullOrEmpty()) throw BackendException.invalidParameter("targetId is required")
        if (sortBy != null && sortBy !in setOf(SORT_LAST_CREATED, SORT_FIRST_CREATED)) throw BackendException.invalidParameter("unknown sortBy $sortBy")
        val feeds = feedTypes?.takeIf { it.isNotEmpty() } ?: listOf(FEED_PUBLISHED)
        feeds.firstOrNull { it !in FEED_TYPES }?.let { throw BackendException.invalidParameter("unknown feedType $it") }
        if (targetType == TARGET_USER) backend.data.user(targetId)
        if (targetType == TARGET_COMMUNITY) checkCommunity(caller, targetId)
        val matching = posts.values.filter { post ->
            post.targetType == targetType && post.targetId == targetId && post.feedType in feeds &&
                (isDeleted == null || post.isDeleted == isDeleted) &&
                (dataTypes == null || post.dataType in dataTypes) &&
                (!matchingOnlyParentPost || post.parentPostId == null) &&
                canSee(caller, post)
        }.sortedWith(if (sortBy == SORT_FIRST_CREATED) compareBy { it.createdAt } else compareByDescending { it.createdAt })
        val page = page(matching, limit, token)
        return postQueryJson(page.items, caller, page.pagingJson())
    }

    /**
     * The caller's global feed: published posts on its own feed, its own posts and the posts of
     * the communities it is a member of. Ranked, posts with more reactions and comments come first.
     */
    private fun globalFeed(caller: BackendData.User, limit: String?, token: String?, ranked: Boolean): JsonObject {
        val matching = posts.values.filter { post ->
            post.parentPostId == null && !post.isDeleted && post.feedType == FEED_PUBLISHED && (
                post.postedUserId == caller.userId ||
                    (post.targetType == TARGET_USER && post.targetId == caller.userId) ||
                    (post.targetType == TARGET_COMMUNITY && isMember(post.targetId, caller.userId)))
        }
        val sorted = if (ranked) {
            matching.sortedWith(
                compareByDescending<Post> { backend.reactions.find(REFERENCE_TYPE, it.postId).size + commentCounts(it.postId) }
                    .thenByDescending { it.createdAt }
            )
        } else {
            matching.sortedByDescending { it.createdAt }
        }
        val page = page(sorted, limit, token)
        return postQueryJson(page.items, caller, page.pagingJson())
    }

    private fun editPost(caller: BackendData.User, post: Post, body: JsonObject): Post {
        if (post.postedUserId != caller.userId) throw BackendException(403, 400300, "only the poster can edit the post")
        if (post.isDeleted) throw BackendException.notFound("post ${post.postId} is deleted")
        body.get("data")?.takeIf { it.isJsonObject }?.asJsonObject?.let { newData ->
            // The kind of post stays; only the fields sent change.
            newData.entrySet().forEach { (key, value) -> post.data.add(key, value) }
        }
        body.get("metadata")?.takeIf { it.isJsonObject }?.let { post.metadata = it.asJsonObject }
        mentionees(body)?.let { post.mentionees = it }
        post.editedAt = DateTime.now()
        changed(post)
        return post
    }

    private fun deletePost(caller: BackendData.User, post: Post, permanent: Boolean) {
        val permission = if (post.targetType == TARGET_COMMUNITY) PERMISSION_DELETE_COMMUNITY_POST else PERMISSION_DELETE_USER_POST
        if (post.postedUserId != caller.userId && !isModerator(post, caller, permission)) {
            throw BackendException(403, 400300, "no permission to delete the post")
        }
        val all = listOf(post) + post.children.mapNotNull { posts[it] }
        if (permanent) {
            all.forEach { posts.remove(it.postId) }
            publish(postPath(post), "post.deleted", postQueryJson(listOf(post), null))
        } else {
            all.forEach { it.isDeleted = true }
            changed(post)
        }
        postCountsChanged(post)
    }

    private fun review(caller: BackendData.User, post: Post, feedType: String): Post {
        if (post.targetType != TARGET_COMMUNITY || !isModerator(post, caller)) {
            throw BackendException(403, 400300, "only a moderator of the community can review posts")
        }
        if (post.feedType != FEED_REVIEWING) throw BackendException.invalidParameter("post ${post.postId} is not under review")
        (listOf(post) + post.children.mapNotNull { posts[it] }).forEach { it.feedType = feedType }
        changed(post, if (feedType == FEED_PUBLISHED) "post.approved" else "post.declined")
        postCountsChanged(post)
        return post
    }

    /** An existing post that [caller] may see; others are not found. */
    private fun visiblePost(postId: String, caller: BackendData.User): Post =
        post(postId).takeIf { canSee(caller, it) } ?: throw BackendException.notFound("post $postId not found")

    /** Posts under review or declined are seen by their poster and the community's moderators. */
    private fun canSee(caller: BackendData.User, post: Post) =
        post.feedType == FEED_PUBLISHED || post.postedUserId == caller.userId || isModerator(post, caller)

    private fun fileIds(post: Post): List<String> = listOfNotNull(
        post.data.stringOrNull("fileId"), post.data.stringOrNull("thumbnailFileId")
    ) + (post.data.get("videoFileId")?.takeIf { it.isJsonObject }?.asJsonObject?.entrySet()?.map { it.value.asString } ?: emptyList())

    private fun mentionees(body: JsonObject): JsonArray? = body.get("mentionees")?.takeIf { it.isJsonArray }?.asJsonArray

    private fun feedId(targetType: String, targetId: String, feedType: String): String =
        if (targetType == TARGET_COMMUNITY) backend.communities.feedId(targetId, feedType) else userFeedIds.getOrPut("$targetType/$targetId/$feedType") { ObjectId.get().toHexString() }

    private fun feedJson(targetType: String, targetId: String, feedType: String) = JsonObject().apply {
        addProperty("feedId", feedId(targetType, targetId, feedType))
        addProperty("feedType", feedType)
        addProperty("targetId", targetId)
        addProperty("targetType", targetType)
        addProperty("postCount", postCount(targetType, targetId, feedType))
    }

    /** The live parent posts of one feed. */
    fun postCount(targetType: String, targetId: String, feedType: String): Int = posts.values.count {
        it.parentPostId == null && !it.isDeleted && it.targetType == targetType && it.targetId == targetId && it.feedType == feedType
    }

    // ---- communities ------------------------------------------------------------------------

    private fun targetPath(targetType: String, targetId: String): String =
        if (targetType == TARGET_USER) {
            backend.data.userPath(backend.data.user(targetId))
        } else {
            backend.communities.path(backend.communities.community(targetId))
        }

    /** The community must exist; a private one shows its posts to its members only. */
    private fun checkCommunity(caller: BackendData.User, communityId: String): CommunitiesArea.Community {
        val community = backend.communities.community(communityId)
        if (!community.isPublic && !backend.communities.isMember(communityId, caller.userId)) {
            throw BackendException(403, 400300, "not a member of community $communityId")
        }
        return community
    }

    /**
     * Members post to a community; where only admins post, the caller needs the privilege, and
     * where posts are reviewed, a post of one who cannot review waits for review.
     */
    private fun communityFeedTypeForNewPost(caller: BackendData.User, communityId: String): String {
        val community = checkCommunity(caller, communityId)
        if (!backend.communities.isMember(communityId, caller.userId)) {
            throw BackendException(403, 400300, "not a member of community $communityId")
        }
        if (community.onlyAdminCanPost && !backend.communities.hasPermission(community, caller.userId, PERMISSION_PRIVILEGED_POST)) {
            throw BackendException(403, 400300, "only admins post in community $communityId")
        }
        val reviews = backend.communities.hasPermission(community, caller.userId, PERMISSION_REVIEW)
        return if (community.needApprovalOnPostCreation && !reviews) FEED_REVIEWING else FEED_PUBLISHED
    }

    private fun isMember(communityId: String, userId: String): Boolean = backend.communities.isMember(communityId, userId)

    /** Whether [caller] holds [permission] where the post lies: its community, or the network for user feeds. */
    private fun isModerator(post: Post, caller: BackendData.User, permission: String = PERMISSION_REVIEW): Boolean {
        val notifications = backend.notifications
        return if (post.targetType == TARGET_COMMUNITY) {
            val community = runCatching { backend.communities.community(post.targetId) }.getOrNull() ?: return false
            backend.communities.hasPermission(community, caller.userId, permission)
        } else {
            permission in notifications.permissionsOf(notifications.roles(caller.userId))
        }
    }

    private fun postCountsChanged(post: Post) {
        if (post.targetType == TARGET_COMMUNITY) backend.communities.changed(post.targetId)
    }

    // ---- reactions --------------------------------------------------------------------------

    /**
     * Publishes a reaction event for each reaction added to or removed from the post since the
     * last one.
     */
    @Synchronized
    private fun reactionsChanged(postId: String) {
        val post = posts[postId] ?: return
        // A reaction changes the post's counts, so it is a newer post: the SDK keeps the newer copy.
        post.updatedAt = DateTime.now()
        val now = backend.reactions.find(REFERENCE_TYPE, postId)
        val before = publishedReactions.put(postId, now) ?: emptyList()
        val nowIds = now.map { it.reactionId }.toSet()
        val beforeIds = before.map { it.reactionId }.toSet()
        now.filter { it.reactionId !in beforeIds }.forEach { changed(post, "post.addReaction", reactorJson(it)) }
        before.filter { it.reactionId !in nowIds }.forEach { changed(post, "post.removeReaction", reactorJson(it)) }
    }

    private fun reactorJson(reaction: ReactionsArea.Reaction) = JsonObject().apply {
        addProperty("reactionId", reaction.reactionId)
        addProperty("reactionName", reaction.reactionName)
        addProperty("userId", reaction.userId)
        addProperty("createdAt", DATE_FORMAT.print(reaction.createdAt))
        addProperty("updatedAt", DATE_FORMAT.print(reaction.createdAt))
    }

    // ---- polls ------------------------------------------------------------------------------

    fun poll(pollId: String): Poll =
        polls[pollId]?.takeIf { !it.isDeleted } ?: throw BackendException.notFound("poll $pollId not found")

    private fun createPoll(caller: BackendData.User, body: JsonObject): Poll {
        val question = body.stringOrNull("question")
        if (question.isNullOrBlank()) throw BackendException.invalidParameter("question is required")
        val answerType = body.stringOrNull("answerType") ?: ANSWER_SINGLE
        if (answerType !in setOf(ANSWER_SINGLE, ANSWER_MULTIPLE)) throw BackendException.invalidParameter("unknown answerType $answerType")
        val answers = body.get("answers")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject } ?: emptyList()
        if (answers.isEmpty()) throw BackendException.invalidParameter("a poll needs answers")
        val closedIn = body.get("closedIn")?.takeIf { it.isJsonPrimitive }?.asLong
        if (closedIn != null && closedIn <= 0) throw BackendException.invalidParameter("closedIn must be positive")
        val now = DateTime.now()
        val poll = Poll(
            ObjectId.get().toHexString(), caller.userId, question,
            answers.map { answer ->
                val text = answer.stringOrNull("data")
                if (text.isNullOrBlank()) throw BackendException.invalidParameter("an answer has no data")
                Poll.Answer(ObjectId.get().toHexString(), answer.stringOrNull("dataType") ?: "text", text)
            },
            answerType, if (closedIn != null) now.plus(closedIn) else now.plusYears(OPEN_YEARS), now
        )
        polls[poll.pollId] = poll
        return poll
    }

    private fun vote(caller: BackendData.User, poll: Poll, answerIds: List<String>) {
        if (isClosed(poll)) throw BackendException(403, 400300, "poll ${poll.pollId} is closed")
        if (answerIds.isEmpty()) throw BackendException.invalidParameter("answerIds is required")
        if (poll.answerType == ANSWER_SINGLE && answerIds.distinct().size > 1) {
            throw BackendException.invalidParameter("a single answer poll takes one answer")
        }
        answerIds.firstOrNull { id -> poll.answers.none { it.id == id } }?.let { throw BackendException.invalidParameter("unknown answer $it") }
        // A vote replaces the caller's earlier one.
        poll.answers.forEach { answer ->
            if (answer.id in answerIds) answer.voters.add(caller.userId) else answer.voters.remove(caller.userId)
        }
        poll.updatedAt = DateTime.now()
    }

    private fun isClosed(poll: Poll) = poll.status == STATUS_CLOSED || !poll.closedAt.isAfterNow

    fun pollJson(poll: Poll, viewer: BackendData.User?): JsonObject = JsonObject().apply {
        addProperty("pollId", poll.pollId)
        addProperty("userId", poll.userId)
        addProperty("question", poll.question)
        add("answers", JsonArray().apply {
            poll.answers.forEach { answer ->
                add(JsonObject().apply {
                    addProperty("id", answer.id)
                    addProperty("dataType", answer.dataType)
                    addProperty("data", answer.data)
                    addProperty("voteCount", answer.voters.size)
                    addProperty("isVotedByUser", viewer != null && viewer.userId in answer.voters)
                })
            }
        })
        addProperty("answerType", poll.answerType)
        addProperty("status", if (isClosed(poll)) STATUS_CLOSED else STATUS_OPEN)
        addProperty("closedAt", DATE_FORMAT.print(poll.closedAt))
        addProperty("isDeleted", poll.isDeleted)
        addProperty("isVoted", viewer != null && poll.answers.any { viewer.userId in it.voters })
        addProperty("createdAt", DATE_FORMAT.print(poll.createdAt))
        addProperty("updatedAt", DATE_FORMAT.print(poll.updatedAt))
    }

    private fun pollQueryJson(poll: Poll, viewer: BackendData.User): JsonObject = JsonObject().apply {
        add("polls", JsonArray().apply { add(pollJson(poll, viewer)) })
        add("users", JsonArray().apply { backend.data.users(listOf(poll.userId)).forEach { add(backend.data.userJson(it)) } })
    }

    // ---- paging and events ------------------------------------------------------------------

    private class Page<T>(val items: List<T>, val next: String?, val previous: String?) {
        fun pagingJson() = JsonObject().apply {
            addProperty("next", next)
            addProperty("previous", previous)
        }
    }

    /** The page of [all] that [token] points to, or the first [limit] items; a token holds offset and size. */
    private fun <T> page(all: List<T>, limit: String?, token: String?): Page<T> {
        val (offset, size) = if (token != null) {
            val parts = runCatching { String(Base64.getUrlDecoder().decode(token)).split(':').map { it.toInt() } }.getOrNull()
            if (parts == null || parts.size != 2 || parts[0] < 0 || parts[1] <= 0) throw BackendException.invalidParameter("invalid token")
            parts[0] to parts[1]
        } else {
            0 to (limit?.toDoubleOrNull()?.toInt()?.takeIf { it > 0 } ?: DEFAULT_LIMIT)
        }
        val items = all.drop(offset).take(size)
        val next = if (offset + size < all.size) token(offset + size, size) else null
        val previous = if (offset > 0) token(maxOf(0, offset - size), size) else null
        return Page(items, next, previous)
    }

    private fun token(offset: Int, size: Int) = Base64.getUrlEncoder().encodeToString("$offset:$size".toByteArray())

    private fun publish(topic: String, event: String, body: JsonObject) {
        backend.mqtt.publish(topic, JsonObject().apply {
            addProperty("id", ObjectId.get().toHexString())
            add("data", body)
            addProperty("networkId", backend.data.networkId)
            addProperty("path", topic)
            addProperty("eventType", event)
            addProperty("senderId", "stand-in")
            addProperty("sendTime", DATE_FORMAT.print(DateTime.now()))
            addProperty("version", "v4")
        })
    }

    private fun JsonObject.stringOrNull(name: String): String? =
        get(name)?.takeIf { it.isJsonPrimitive }?.asString

    companion object {
        const val REFERENCE_TYPE = "post"
        const val TARGET_USER = "user"
        const val TARGET_COMMUNITY = "community"
        const val FEED_PUBLISHED = "published"
        const val FEED_REVIEWING = "reviewing"
        const val FEED_DECLINED = "declined"
        private val FEED_TYPES = setOf(FEED_PUBLISHED, FEED_REVIEWING, FEED_DECLINED)
        private const val TYPE_TEXT = "text"
        private const val TYPE_IMAGE = "image"
        private const val TYPE_FILE = "file"
        private const val TYPE_VIDEO = "video"
        private const val TYPE_POLL = "poll"
        private const val TYPE_LIVE_STREAM = "liveStream"
        private const val SORT_LAST_CREATED = "lastCreated"
        private const val SORT_FIRST_CREATED = "firstCreated"
        private const val STATUS_OPEN = "open"
        private const val STATUS_CLOSED = "closed"
        private const val ANSWER_SINGLE = "single"
        private const val ANSWER_MULTIPLE = "multiple"
        private const val OPEN_YEARS = 100
        private const val DEFAULT_LIMIT = 20
        private const val PERMISSION_REVIEW = "REVIEW_COMMUNITY_POST"
        private const val PERMISSION_PRIVILEGED_POST = "CREATE_PRIVILEGED_POST"
        private const val PERMISSION_DELETE_COMMUNITY_POST = "DELETE_COMMUNITY_POST"
        private const val PERMISSION_DELETE_USER_POST = "DELETE_USER_FEED_POST"
        private val DATE_FORMAT = ISODateTimeFormat.dateTime().withZoneUTC()
    }
}
