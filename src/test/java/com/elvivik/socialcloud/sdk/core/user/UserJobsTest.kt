/*
 * Exercises the user repository against the test back end: each test signs in, creates other users
 * there, then checks what live objects, paging lists and the older paged lists return, and what
 * the back end stored. Profile updates are checked both on the current-user stream and on the back
 * end's own fields, and another user's change is followed through a subscribed user topic.
 * Flagging, adapter diff callbacks and the error codes for a missing user are each checked in
 * their own test.
 */
package com.elvivik.socialcloud.sdk.core.user

import com.elvivik.socialcloud.sdk.AmityCoreClient
import com.elvivik.socialcloud.sdk.StandInTest
import com.elvivik.socialcloud.sdk.core.error.AmityError
import com.elvivik.socialcloud.sdk.core.events.AmityTopic
import com.elvivik.socialcloud.sdk.core.events.AmityTopicSubscription
import com.elvivik.socialcloud.sdk.core.events.user.AmityUserEvents
import com.elvivik.socialcloud.sdk.extension.adapter.AmityUserAdapter
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Reading, searching, updating and reporting users through [AmityCoreClient], against the
 * stand-in back end.
 */
class UserJobsTest : StandInTest() {

    /**
     * A getter, so each use asks the client for a new repository instead of one being kept across
     * tests and sign-ins.
     */
    private val users get() = AmityCoreClient.newUserRepository()

    @Test
    fun readUsers() {
        login("reader", "Reader")
        // Its id is part of the other members' ids, but its name does not match "member".
        otherUser("member", "Plain")
        awaitFirst(users.getUser("member"))
        // More users than one page (15) holds, so the lists load a second page.
        (1..17).forEach { otherUser("member-$it", "Member ${'a' + it}") }
        otherUser("finder", "Zoe Finder")

        assertEquals("Member b", awaitFirst(users.getUser("member-1")).getDisplayName())
        assertEquals("reader", awaitFirst(users.getCurrentUser()).getUserId())

        // The back end may still hold users from earlier tests, so the waits compare against its
        // full count rather than a fixed number.
        val total = backend.data.allUsers().size
        val byName = pagingItems(users.getUsers().build().getPagingData()) { it.size == total }
        val names = byName.map { it.getDisplayName()!! }
        assertEquals(names.sorted(), names)
        // A shown list by name moves a renamed user to its new place.
        var renamed = false
        // The predicate runs on each emitted list: once the full list is shown it renames the
        // signed-in user a single time, then keeps waiting until that user heads the list, as
        // Aaron Reader sorts before every name this test gives.
        pagingItems(users.getUsers().build().getPagingData()) { items ->
            if (items.size == total && !renamed) {
                renamed = true
                await(AmityCoreClient.updateUser().displayName("Aaron Reader").build().update())
            }
            items.firstOrNull()?.getUserId() == "reader"
        }

        // finder was created after every member user, so newest first puts it at the head.
        val lastCreated = pagingItems(users.getUsers().sortBy(AmityUserSortOption.LAST_CREATED).build().getPagingData()) {
            it.size == total
        }
        assertEquals("finder", lastCreated.first().getUserId())

        val found = pagingItems(users.searchUserByDisplayName("finder").build().getPagingData()) { it.isNotEmpty() }
        assertEquals(listOf("finder"), found.map { it.getUserId() })

        // The older paged list asks the socket (v3/user.query) for its pages.
        val members = pagedItems(users.searchUserByDisplayName("member").build().query()) { it.size == 17 }
        // Creation order and name order both run from b to r here.
        assertEquals((1..17).map { "Member ${'a' + it}" }, members.map { it.getDisplayName() })
    }

    @Test
    fun updateCurrentUser() {
        login("updater", "Updater")
        val metadata = JsonObject().apply { addProperty("city", "Oslo") }
        val updated = await(
            AmityCoreClient.updateUser()
                .displayName("Updated Name")
                .description("Writes tests")
                .avatarCustomUrl("https://example.org/avatar.png")
                .metadata(metadata)
                .build()
                .update()
        )
        assertEquals("Updated Name", updated.getDisplayName())
        assertEquals(metadata, updated.getMetadata())

        val current = awaitFirst(AmityCoreClient.currentUser) { it.getDisplayName() == "Updated Name" }
        assertEquals(metadata, current.getMetadata())
        assertEquals("Writes tests", backend.data.user("updater").description)
        assertEquals("https://example.org/avatar.png", backend.data.user("updater").avatarCustomUrl)

        // Another user's change reaches a screen that shows that user, through the user's topic.
        otherUser("watched", "Watched")
        // replay(1) with connect() keeps one upstream subscription alive and caches the newest
        // user, so each later awaitFirst sees the latest value.
        val watched = users.getUser("watched").replay(1)
        val connection = watched.connect()
        val topic = AmityTopicSubscription(AmityTopic.USER(awaitFirst(watched), AmityUserEvents.USER))
        // Subscribing can fail at first, so it is retried until one attempt completes.
        waitUntil("topic subscribed") { runCatching { await(topic.subscribeTopic()) }.isSuccess }
        // Calling otherUser again with the same id changes that user's display name on the back
        // end, which then has to reach the cached stream through the topic.
        otherUser("watched", "Watched Renamed")
        awaitFirst(watched) { it.getDisplayName() == "Watched Renamed" }
        connection.dispose()
    }

    @Test
    fun reportUser() {
        login("reporter", "Reporter")
        otherUser("rude", "Rude")
        awaitFirst(users.getUser("rude"))

        await(users.report("rude").flag())
        val flagged = awaitFirst(users.getUser("rude")) { it.isFlaggedByMe() }
        // There is one reporter, so the count goes to exactly 1 and back to 0 after unflagging.
        assertEquals(1, flagged.getFlagCount())

        await(users.report("rude").unflag())
        val unflagged = awaitFirst(users.getUser("rude")) { !it.isFlaggedByMe() }
        assertEquals(0, unflagged.getFlagCount())
        assertFalse("reporter" in backend.data.user("rude").flaggedBy)
    }

    @Test
    fun userAdapterCallbacks() {
        login("lister", "Lister")
        otherUser("other", "Other")
        val before = awaitFirst(AmityCoreClient.currentUser)
        val other = awaitFirst(users.getUser("other"))
        await(AmityCoreClient.updateUser().displayName("Lister Renamed").build().update())
        val after = awaitFirst(AmityCoreClient.currentUser) { it.getDisplayName() == "Lister Renamed" }

        val callback = AmityUserAdapter.DIFF_CALLBACK
        // Before and after the rename share the user id, so they are the same item with different
        // contents; a later read matches the renamed copy in content, and another user is a
        // different item.
        assertTrue(callback.areItemsTheSame(before, after))
        assertFalse(callback.areContentsTheSame(before, after))
        assertTrue(callback.areContentsTheSame(after, awaitFirst(AmityCoreClient.currentUser)))
        assertFalse(callback.areItemsTheSame(before, other))
    }

    @Test
    fun userFaults() {
        login("faulty", "Faulty")

        // A user the back end does not have: the live object ends with ITEM_NOT_FOUND.
        assertEquals(AmityError.ITEM_NOT_FOUND, AmityError.from(awaitError(users.getUser("nobody").firstOrError())))

        // Flagging a missing user is refused by the back end.
        assertEquals(AmityError.ITEM_NOT_FOUND, AmityError.from(awaitError(users.report("nobody").flag())))
    }
}
