/*
 * Drives follow relationships end to end through the user repository's relationship API. One user
 * is logged in, and other users act directly on the test back end through actAs. Follow info
 * streams are replayed and connected, so each awaitFirst sees the latest value. Changes reach
 * those streams either through a subscribed follow topic or, once the topic is dropped, through
 * the SDK's own record of the caller's action. Lists are read through PagingData with pagingItems
 * and through the older paged list with pagedItems, each waiting until its predicate holds, and
 * every connection is disposed before the test ends.
 */
package com.elvivik.socialcloud.sdk.core.user

import com.elvivik.socialcloud.sdk.AmityCoreClient
import com.elvivik.socialcloud.sdk.StandInTest
import com.elvivik.socialcloud.sdk.core.error.AmityError
import com.elvivik.socialcloud.sdk.core.events.AmityTopic
import com.elvivik.socialcloud.sdk.core.events.AmityTopicSubscription
import com.elvivik.socialcloud.sdk.core.events.relationship.AmityFollowEvents
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Follows through [AmityCoreClient.newUserRepository]'s relationships, against the stand-in back
 * end; other users act through the stand-in.
 */
class FollowJobsTest : StandInTest() {

    /**
     * This is a getter, so each use asks AmityCoreClient for a new repository under whichever user
     * is logged in at that moment.
     */
    private val relationship get() = AmityCoreClient.newUserRepository().relationship()

    /**
     * Returns the back end's own record of userId, so back end calls made with it act as that user
     * without going through the SDK.
     */
    private fun actAs(userId: String) = backend.data.user(userId)

    /**
     * Subscribes [topic] once the SDK's MQTT client is active: until its connect completes (a
     * moment after the broker sees it), the SDK refuses subscriptions.
     */
    private fun subscribe(topic: AmityTopicSubscription) =
        waitUntil("topic subscribed") { runCatching { await(topic.subscribeTopic()) }.isSuccess }

    @Test
    fun followAUser() {
        login("fan", "Fan")
        otherUser("star", "Star")
        // My follow info and the star's, as screens hold them: fetched once, then kept up to date.
        val myInfo = relationship.me().getFollowInfo().replay(1)
        val starInfo = relationship.user("star").getFollowInfo().replay(1)
        // Connecting starts each replayed stream once. Later awaitFirst calls then see its last
        // value straight away, and both connections stay open until they are disposed near the
        // end.
        val connections = listOf(myInfo.connect(), starInfo.connect())
        awaitFirst(myInfo)
        // Waiting for NONE first ensures that the PENDING value checked below comes from the
        // follow call and not from the initial fetch.
        awaitFirst(starInfo) { it.getStatus() == AmityFollowStatus.NONE }

        // follow() resolves with the new status. PENDING means the request waits on the star's
        // side until it is accepted.
        assertEquals(AmityFollowStatus.PENDING, await(relationship.user("star").follow()))
        awaitFirst(starInfo) { it.getStatus() == AmityFollowStatus.PENDING }

        // The star accepts on its side; the event reaches my follow info and the star's.
        val topic = AmityTopicSubscription(AmityTopic.FOLLOW(AmityFollowEvents.MY_FOLLOWINGS))
        subscribe(topic)
        // The accept is made on the back end as the star, so the fan's SDK learns of it only
        // through the event on the subscribed topic.
        backend.users.accept(actAs("star"), actAs("fan"))
        awaitFirst(myInfo) { it.followingCount == 1 }
        awaitFirst(starInfo) { it.getStatus() == AmityFollowStatus.ACCEPTED && it.getFollowerCount() == 1 }

        // The fan's followings hold the star as targetUser, and the star's followers hold the fan
        // as sourceUser. Each list waits until at least one item has loaded.
        val followings = pagingItems(relationship.user("fan").getFollowings().build().getPagingData()) { it.isNotEmpty() }
        assertEquals(listOf("star"), followings.map { it.targetUser?.getUserId() })
        val starFollowers = pagingItems(relationship.user("star").getFollowers().build().getPagingData()) { it.isNotEmpty() }
        assertEquals(listOf("fan"), starFollowers.map { it.sourceUser?.getUserId() })

        // Without the topic, what I see changes by the SDK's own record of the unfollow.
        await(topic.unsubscribeTopic())
        await(relationship.me().unfollow("star"))
        awaitFirst(myInfo) { it.followingCount == 0 }
        awaitFirst(starInfo) { it.getStatus() == AmityFollowStatus.NONE }
        // Disposing ends both replays. The last check then opens a fresh follow info stream for
        // the star, which must show status NONE and a follower count of 0.
        connections.forEach { it.dispose() }
        awaitFirst(relationship.user("star").getFollowInfo()) { it.getStatus() == AmityFollowStatus.NONE && it.getFollowerCount() == 0 }
    }

    @Test
    fun answerMyFollowers() {
        login("host", "Host")
        listOf("guest-1", "guest-2", "guest-3").forEach { otherUser(it, it) }
        val topic = AmityTopicSubscription(AmityTopic.FOLLOW(AmityFollowEvents.MY_FOLLOWERS))
        // Subscribing to MY_FOLLOWERS before any request exists lets the back end's follow events
        // reach this user's follow info.
        subscribe(topic)
        val myInfo = relationship.me().getFollowInfo().replay(1)
        val connection = myInfo.connect()
        awaitFirst(myInfo)

        // Follow requests made by others reach my follow info as events. The SDK stores each event
        // on its own io thread, so two at once may land in either order: each lands before the next.
        listOf("guest-1", "guest-2", "guest-3").forEachIndexed { index, guest ->
            backend.users.follow(actAs(guest), actAs("host"))
            // Waiting for each count before the next follow keeps the counts rising one at a time.
            // For guest-2 (index 1), for example, the loop waits for pendingRequestCount 2.
            awaitFirst(myInfo) { it.pendingRequestCount == index + 1 }
        }
        val pending = pagingItems(relationship.me().getFollowers().status(AmityFollowStatusFilter.PENDING).build().getPagingData()) {
            it.size == 3
        }
        // The pending followers are compared as a set, because their order is not asserted.
        assertEquals(setOf("guest-1", "guest-2", "guest-3"), pending.map { it.sourceUser?.getUserId() }.toSet())
        // The older paged list, kept open: it asks the socket (v4/followers.getList) for its pages.
        val pendingList = relationship.me().getFollowers().status(AmityFollowStatusFilter.PENDING).build().query().replay(1)
        val listConnection = pendingList.connect()
        // Waits until the replayed paged list holds all three requests, so that its later shrink
        // to one can be seen on the same list.
        pagedItems(pendingList) { it.size == 3 }

        // My own answers: the SDK counts them itself (with the topic kept, the events' counts
        // and its own count of the same change would both apply, in either order).
        await(topic.unsubscribeTopic())
        await(relationship.me().accept("guest-1"))
        await(relationship.me().decline("guest-2"))
        // After one accept and one decline out of three requests, followerCount is 1 and
        // pendingRequestCount is 1. followingCount stays at 0.
        awaitFirst(myInfo) { it.followerCount == 1 && it.pendingRequestCount == 1 && it.followingCount == 0 }
        // The paged list that was kept open drops both answered requests, leaving only guest-3.
        val stillPending = pagedItems(pendingList) { it.size == 1 }
        assertEquals(listOf("guest-3"), stillPending.map { it.sourceUser?.getUserId() })
        listConnection.dispose()
        val accepted = pagingItems(relationship.me().getFollowers().status(AmityFollowStatusFilter.ACCEPTED).build().getPagingData()) {
            it.isNotEmpty()
        }
        assertEquals(listOf("guest-1"), accepted.map { it.sourceUser?.getUserId() })

        // Removing the one accepted follower brings followerCount back from 1 to 0.
        await(relationship.me().removeFollower("guest-1"))
        awaitFirst(myInfo) { it.followerCount == 0 }
        connection.dispose()
    }

    @Test
    fun followFaults() {
        // Each call below must fail. awaitError returns the thrown error, and AmityError.from maps
        // it to a code.
        login("loner", "Loner")
        otherUser("stranger", "Stranger")

        // Following oneself is refused; a user the back end does not have is not found.
        assertEquals(AmityError.INVALID_PARAMETER, AmityError.from(awaitError(relationship.user("loner").follow())))
        assertEquals(AmityError.ITEM_NOT_FOUND, AmityError.from(awaitError(relationship.user("nobody").follow())))

        // Answering, removing or unfollowing where there is no follow: the back end finds none.
        assertEquals(AmityError.ITEM_NOT_FOUND, AmityError.from(awaitError(relationship.me().accept("stranger"))))
        assertEquals(AmityError.ITEM_NOT_FOUND, AmityError.from(awaitError(relationship.me().decline("stranger"))))
        assertEquals(AmityError.ITEM_NOT_FOUND, AmityError.from(awaitError(relationship.me().unfollow("stranger"))))
    }
}
