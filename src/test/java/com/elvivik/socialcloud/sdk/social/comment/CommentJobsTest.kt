/*
 * Exercises comment creation, listing, editing, deletion, flagging and reactions against the test
 * back end, running as one signed-in user that a @Before step restores. Every test makes its own
 * post through newPostId, so counts and lists start empty, and SDK calls run on the IO scheduler
 * through the io extensions. Results are checked on the returned object, on live objects that must
 * catch up, and in the back end's own comment and reaction stores. Other users' activity is
 * created directly on the back end, after subscribing to the post's topic where events are needed.
 */
package com.elvivik.socialcloud.sdk.social.comment

import androidx.recyclerview.widget.DiffUtil
import com.elvivik.socialcloud.sdk.AmityCoreClient
import com.elvivik.socialcloud.sdk.StandInTest
import com.elvivik.socialcloud.sdk.core.error.AmityError
import com.elvivik.socialcloud.sdk.core.events.post.AmityPostEvents
import com.elvivik.socialcloud.sdk.core.mention.AmityMentionee
import com.elvivik.socialcloud.sdk.extension.adapter.AmityCommentAdapter
import com.elvivik.socialcloud.sdk.social.AmitySocialClient
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Test
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Comments on posts through [AmityCommentRepository] against the stand-in back end: creating,
 * reading, editing, deleting, flagging and reacting, as an app calls them.
 */
class CommentJobsTest : StandInTest() {

    /**
     * A getter, so each access asks the client for a new repository.
     */
    private val repository get() = AmitySocialClient.newCommentRepository()

    @Before
    fun signIn() {
        // getUserId may throw when nobody is signed in; getOrDefault(false) treats that as signed
        // out. Login is skipped only when alice is both the current user and connected on the back
        // end's socket, so tests share one session, yet a test that logged out or switched users
        // gets alice back.
        val signedIn = runCatching { AmityCoreClient.getUserId() == "alice" }.getOrDefault(false)
        if (!signedIn || "alice" !in backend.socket.connectedUserIds()) login("alice", "Alice")
    }

    /**
     * Creates a text post on the signed-in user's own feed and returns its id.
     */
    private fun newPostId(): String =
        await(AmitySocialClient.newPostRepository().createPost().targetMe().text("a post").build().post().io()).postId

    /**
     * With the default null parent the comment is top-level; a parent id makes it a reply.
     */
    private fun comment(postId: String, text: String, parentId: String? = null): AmityComment =
        await(repository.createComment().post(postId).parentId(parentId).with().text(text).build().send().io())

    // An app runs these off its main thread, as the SDK reads and writes its database in them.
    private fun <T : Any> Single<T>.io() = subscribeOn(Schedulers.io())
    /**
     * Subscribing on the IO scheduler moves the Completable's work off the calling thread.
     */
    private fun Completable.io() = subscribeOn(Schedulers.io())

    /**
     * Casts to the text data type, so it throws for any comment that is not text.
     */
    private fun AmityComment.text() = (getData() as AmityComment.Data.TEXT).getText()

    @Test
    fun createsCommentsAndReplies() {
        otherUser("bob", "Bob")
        val postId = newPostId()
        val metadata = JsonObject().apply { addProperty("mood", "happy") }
        val created = await(repository.createComment().post(postId).with().text("Hello @Bob")
            .metadata(metadata).mentionUsers(listOf("bob")).build().send().io())
        assertEquals("Hello @Bob", created.text())
        assertEquals("alice", created.getUserId())
        assertEquals("Alice", created.getUser()?.getDisplayName())
        assertEquals(postId, (created.getReference() as AmityComment.Reference.POST).postId)
        assertEquals(metadata, created.getMetadata())
        // Mentionees come back typed; casting each to USER reads the ids the comment named.
        assertEquals(listOf("bob"), created.getMentionees().map { (it as AmityMentionee.USER).userId })
        assertEquals(AmityComment.State.SYNCED, created.state)
        // Reads the stored text from the back end, not only the returned copy.
        assertEquals("Hello @Bob", backend.comments.comment(created.getCommentId())?.data?.get("text")?.asString)

        val reply = comment(postId, "Hi back", created.getCommentId())
        assertEquals(created.getCommentId(), reply.getParentId())
        // The deprecated overload takes the comment id from the caller.
        @Suppress("DEPRECATION")
        val ownId = await(repository.createComment("my-comment-id").post(postId).with().text("mine").build().send().io())
        assertEquals("my-comment-id", ownId.getCommentId())
    }

    @Test
    fun readsCommentsByPostParentDeletionAndSort() {
        // A comment on a different post, created first; later it shows that deleting on this post
        // leaves it alone.
        val elsewhere = comment(newPostId(), "elsewhere")
        val postId = newPostId()
        val first = comment(postId, "first")
        val reply = comment(postId, "reply", first.getCommentId())
        val deleted = comment(postId, "deleted")
        // 16 more top-level comments: with first that is 17 left after deletion, 18 counting the
        // reply.
        val rest = (1..16).map { comment(postId, "comment $it") }
        await(repository.deleteComment(deleted.getCommentId()).io())
        val topLevel = listOf(first) + rest
        // Compares lists by comment id only.
        val ids = { list: List<AmityComment> -> list.map { it.getCommentId() } }

        // With a null parent the list holds the top-level comments, over two pages.
        val oldestFirst = pagingItems(repository.getComments().post(postId).parentId(null).includeDeleted(false)
            .sortBy(AmityCommentSortOption.FIRST_CREATED).build().getPagingData()) { it.size >= 17 }
        // parentId(null) leaves out the reply and includeDeleted(false) the deleted one, so 1 + 16
        // = 17 ids in creation order.
        assertEquals(ids(topLevel), ids(oldestFirst))
        // The post repository's comment list, with no sort given, comes newest first: the same 17
        // ids reversed.
        val newestFirst = pagingItems(AmitySocialClient.newPostRepository().getComments(postId).parentId(null).includeDeleted(false)
            .build().getPagingData()) { it.size >= 17 }
        assertEquals(ids(topLevel).reversed(), ids(newestFirst))
        // Filtering on first's id yields only its reply.
        val replies = pagingItems(repository.getComments().post(postId).parentId(first.getCommentId())
            .build().getPagingData()) { it.isNotEmpty() }
        assertEquals(listOf("reply"), replies.map { it.text() })
        // Without a parent filter the list holds the replies too.
        val everything = pagingItems(repository.getComments().post(postId).includeDeleted(false)
            .sortBy(AmityCommentSortOption.FIRST_CREATED).build().getPagingData()) { it.size >= 18 }
        // 18 ids, with the reply right after first because it was created second.
        assertEquals(ids(listOf(first, reply) + rest), ids(everything))

        // The manual loader pages the comments and their replies; the deleted one is left out.
        val loader = repository.getComments().post(postId).includeDeleted(false)
            .sortBy(AmityCommentSortOption.FIRST_CREATED).build().loader()
        // A copy-on-write list lets the test read the collected lists while the subscription may
        // still append to it.
        val results = CopyOnWriteArrayList<List<AmityComment>>()
        val subscription = loader.result.subscribe { results += it }
        // The first load leaves more to fetch; the second fetches the rest, so hasMore turns
        // false.
        await(loader.load())
        assertTrue(loader.hasMore())
        await(loader.load())
        assertFalse(loader.hasMore())
        // The older comment of another post stays undeleted.
        assertFalse(awaitFirst(repository.observeComment(elsewhere.getCommentId())).isDeleted())
        // Emissions can trail the load calls, so the test waits until the newest list holds 18.
        waitUntil("all loaded") { (results.lastOrNull()?.size ?: 0) >= 18 }
        assertEquals(ids(listOf(first, reply) + rest), ids(results.last()))
        // With every page loaded, a new comment joins the end of the oldest-first list.
        val newer = comment(postId, "newer")
        // Compares against the newest emitted list each time the wait checks.
        waitUntil("the new comment") { results.last().lastOrNull()?.getCommentId() == newer.getCommentId() }
        subscription.dispose()
        @Suppress("DEPRECATION")
        val pagedList = pagedItems(repository.getComments().post(postId).includeDeleted(false).build().query()) { it.size >= 19 }
        assertEquals(ids(listOf(first, reply) + rest + newer).reversed(), ids(pagedList))

        // newer was created last, so it is the latest comment of the post.
        val latest = await(repository.getLatestComment().post(postId).build().query().io())
        assertEquals("newer", latest.text())
        // Waits until the parent's reply count reaches 1; its latest replies then hold the reply.
        val observed = awaitFirst(repository.observeComment(first.getCommentId())) { it.getChildrenNumber() == 1 }
        assertEquals(listOf("reply"), observed.getLatestReplies().map { it.text() })
    }

    @Test
    fun editsAndDeletesComments() {
        val postId = newPostId()
        // A lambda, so each wait opens a fresh live post.
        val post = { AmitySocialClient.newPostRepository().getPost(postId) }
        val comment = comment(postId, "before")
        // commentCount follows each change: 1 here, 0 after the soft delete, 1 after the second
        // comment, 0 after the hard delete.
        awaitFirst(post()) { it.commentCount == 1 }
        // Edits go through the comment's text data, here replacing both text and metadata.
        val edited = await((comment.getData() as AmityComment.Data.TEXT).edit().text("after")
            .metadata(JsonObject().apply { addProperty("edited", true) }).build().apply().io())
        assertEquals("after", edited.text())
        assertTrue(edited.isEdited())
        assertEquals("after", awaitFirst(repository.observeComment(comment.getCommentId())).text())

        // A plain delete keeps the record on the back end, marked deleted.
        await(repository.deleteComment(comment.getCommentId()).io())
        assertTrue(awaitFirst(repository.observeComment(comment.getCommentId())) { it.isDeleted() }.isDeleted())
        assertTrue(backend.comments.comment(comment.getCommentId())!!.isDeleted)
        awaitFirst(post()) { it.commentCount == 0 }

        val gone = comment(postId, "gone")
        awaitFirst(post()) { it.commentCount == 1 }
        // true asks for a hard delete: the back end no longer has the record, so its lookup
        // returns null.
        await(repository.deleteComment(gone.getCommentId(), true).io())
        assertNull(backend.comments.comment(gone.getCommentId()))
        awaitFirst(post()) { it.commentCount == 0 }
        // The default list still shows the soft-deleted comment, but not the hard-deleted one.
        val left = pagingItems(repository.getComments().post(postId).build().getPagingData()) { it.isNotEmpty() }
        assertEquals(listOf(comment.getCommentId()), left.map { it.getCommentId() })
    }

    @Test
    fun flagsAndUnflagsComments() {
        val comment = comment(newPostId(), "spam")
        // Flags go through the comment's own report builder.
        await(comment.report().flag().io())
        val flagged = awaitFirst(repository.observeComment(comment.getCommentId())) { it.isFlaggedByMe() }
        assertEquals(1, flagged.getFlagCount())
        await(comment.report().unflag().io())
        val unflagged = awaitFirst(repository.observeComment(comment.getCommentId())) { !it.isFlaggedByMe() }
        assertEquals(0, unflagged.getFlagCount())
    }

    @Test
    fun reactsToComments() {
        val comment = comment(newPostId(), "nice")
        // Reacting updates both the back end's counts and the comment's own list of the user's
        // reactions.
        await(comment.react().addReaction("like").io())
        assertEquals(mapOf("like" to 1), backend.reactions.counts("comment", comment.getCommentId()))
        assertEquals(listOf("like"), awaitFirst(repository.observeComment(comment.getCommentId())) {
            it.getMyReactions().isNotEmpty()
        }.getMyReactions())
        // Others' reactions reach the older list from the back end, filtered by name.
        otherUser("bob", "Bob")
        otherUser("carol", "Carol")
        // Added straight on the back end under other users' ids.
        backend.reactions.add("comment", comment.getCommentId(), "like", "bob")
        backend.reactions.add("comment", comment.getCommentId(), "love", "carol")
        @Suppress("DEPRECATION")
        val listed = pagedItems(repository.getReactions(comment.getCommentId()).reactionName("like").build().query()) { it.size == 2 }
        assertEquals(setOf("alice" to "like", "bob" to "like"), listed.map { it.getUserId() to it.getReactionName() }.toSet())
        val reactions = pagingItems(repository.getReactions(comment.getCommentId()).build().getPagingData()) { it.size == 3 }
        assertEquals(setOf("alice" to "like", "bob" to "like", "carol" to "love"), reactions.map { it.getUserId() to it.getReactionName() }.toSet())

        // Removing alice's like leaves bob's like and carol's love.
        await(comment.react().removeReaction("like").io())
        assertEquals(mapOf("like" to 1, "love" to 1), backend.reactions.counts("comment", comment.getCommentId()))
        awaitFirst(repository.observeComment(comment.getCommentId())) { it.getMyReactions().isEmpty() }
    }

    @Test
    fun followsCommentEventsOfAPost() {
        otherUser("bob", "Bob")
        val postId = newPostId()
        val post = awaitFirst(AmitySocialClient.newPostRepository().getPost(postId))
        // The subscription has to reach the back end's MQTT broker before any event is sent; the
        // wait matches a topic ending in the post's comment path with MQTT's + single-level
        // wildcard.
        await(post.subscription(AmityPostEvents.COMMENTS).subscribeTopic().io())
        waitUntil("subscribed") { backend.mqtt.subscribedTopics("alice").any { it.endsWith("$postId/comment/+") } }

        // Bob comments and reacts elsewhere; the comment and its reaction count reach this SDK.
        val body = JsonObject().apply {
            addProperty("referenceType", "post")
            addProperty("referenceId", postId)
            add("data", JsonObject().apply { addProperty("text", "from Bob") })
        }
        // Made directly on the back end as bob, so the SDK can only learn of it through the topic.
        val bobs = backend.comments.create(backend.data.user("bob"), body)
        assertEquals("from Bob", awaitFirst(repository.observeComment(bobs.commentId)).text())
        backend.reactions.add("comment", bobs.commentId, "love", "bob")
        val reacted = awaitFirst(repository.observeComment(bobs.commentId)) { it.getReactionCount() == 1 }
        assertEquals(1, reacted.getReactionMap().getCount("love"))
        // Bob's reaction counts, yet it is not among the signed-in user's own.
        assertEquals(emptyList<String>(), reacted.getMyReactions())
    }

    @Test
    fun refusesBadCommentsAndMissingOnes() {
        // Maps any thrown error to its AmityError code.
        val code = { error: Throwable -> AmityError.from(error) }
        val postId = newPostId()
        // An empty post id is INVALID_PARAMETER, while an unknown post or parent id is
        // ITEM_NOT_FOUND.
        assertEquals(AmityError.INVALID_PARAMETER,
            code(awaitError(repository.createComment().post("").with().text("no post").build().send().io())))
        assertEquals(AmityError.ITEM_NOT_FOUND,
            code(awaitError(repository.createComment().post("missing-post").with().text("x").build().send().io())))
        assertEquals(AmityError.ITEM_NOT_FOUND,
            code(awaitError(repository.createComment().post(postId).parentId("missing").with().text("x").build().send().io())))
        // The new post has no comments, so the latest-comment query fails with ITEM_NOT_FOUND
        // instead of returning empty.
        assertEquals(AmityError.ITEM_NOT_FOUND, code(awaitError(repository.getLatestComment().post(postId).build().query().io())))
        val comment = comment(postId, "mine")
        await(repository.deleteComment(comment.getCommentId()).io())
        // Flagging a deleted comment is refused as not found.
        assertEquals(AmityError.ITEM_NOT_FOUND, code(awaitError(comment.report().flag().io())))

        // Another user may not edit or delete it.
        val other = comment(postId, "alice's")
        // Logout and login switch the signed-in user to carol, who did not write the comment.
        await(AmityCoreClient.logout().io())
        login("carol", "Carol")
        assertEquals(AmityError.FORBIDDEN_ERROR,
            code(awaitError((other.getData() as AmityComment.Data.TEXT).edit().text("carol's").build().apply().io())))
        // The refused edit leaves the stored text unchanged.
        assertEquals("alice's", backend.comments.comment(other.getCommentId())?.data?.get("text")?.asString)
        // Logging out again makes the next test's @Before sign alice back in.
        await(AmityCoreClient.logout().io())
    }

    @Test
    fun adapterComparesComments() {
        val comment = comment(newPostId(), "same")
        val again = awaitFirst(repository.observeComment(comment.getCommentId()))
        // The callbacks an AmityCommentAdapter hands to its PagingDataAdapter.
        val callback = AmityCommentAdapter::class.java.getDeclaredField("DIFF_CALLBACK").let {
            it.isAccessible = true
            @Suppress("UNCHECKED_CAST")
            it.get(null) as DiffUtil.ItemCallback<AmityComment>
        }
        // The created copy and a freshly observed copy agree on identity and contents; after the
        // edit the contents differ.
        assertTrue(callback.areItemsTheSame(comment, again))
        assertTrue(callback.areContentsTheSame(comment, again))
        val edited = await((comment.getData() as AmityComment.Data.TEXT).edit().text("changed").build().apply().io())
        assertFalse(callback.areContentsTheSame(comment, edited))
    }
}
