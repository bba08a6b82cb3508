/*
 * Exercises the social SDK's post, feed, reaction, review and poll calls from end to end, always
 * starting as the user "poster" set up by signIn. Each test builds a request through a repository
 * builder, waits on it with inherited helpers, and then reads the result back through getPost,
 * paging queries or feeds to check what the back end stored. The tests of the class share one SDK
 * session, so posts pile up between tests and list checks filter down to the ids the test itself
 * created. Some tests switch to another user with login and switch back before making their
 * checks. Uploads read content Uris that testFile writes and that the provider registered in
 * signIn serves.
 */
package com.elvivik.socialcloud.sdk.social.post

import android.net.Uri
import com.elvivik.socialcloud.sdk.AmityCoreClient
import com.elvivik.socialcloud.sdk.StandInTest
import com.elvivik.socialcloud.sdk.core.AmityFile
import com.elvivik.socialcloud.sdk.core.file.AmityImage
import com.elvivik.socialcloud.sdk.core.AmityVideo
import com.elvivik.socialcloud.sdk.core.error.AmityError
import com.elvivik.socialcloud.sdk.core.events.post.AmityPostEvents
import com.elvivik.socialcloud.sdk.core.file.AmityUploadResult
import com.elvivik.socialcloud.sdk.core.file.FileJobsTest
import com.elvivik.socialcloud.sdk.social.AmitySocialClient
import com.elvivik.socialcloud.sdk.social.feed.AmityFeedType
import com.elvivik.socialcloud.sdk.social.feed.AmityPoll
import com.elvivik.socialcloud.sdk.social.feed.AmityPollAnswer
import com.elvivik.socialcloud.sdk.social.feed.AmityPost
import com.elvivik.socialcloud.sdk.social.feed.AmityUserFeedSortOption
import com.syvavia.ekosdk.AmityContentFeedType
import com.elvivik.socialcloud.sdk.extension.adapter.AmityPostAdapter
import androidx.recyclerview.widget.DiffUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO
import kotlin.random.Random

/**
 * Posts, feeds and polls through [AmitySocialClient] against the stand-in back end.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PostJobsTest : StandInTest() {

    /**
     * A getter rather than a stored value, so each use calls newPostRepository again instead of
     * keeping one result across logins.
     */
    private val posts get() = AmitySocialClient.newPostRepository()
    private val feeds get() = AmitySocialClient.newFeedRepository()
    private val polls get() = AmitySocialClient.newPollRepository()

    @Before
    fun signIn() {
        // Registered before every test so that the content Uris built by testFile resolve during
        // uploads.
        Robolectric.setupContentProvider(FileJobsTest.TestFiles::class.java, FileJobsTest.TestFiles.AUTHORITY)
        // Signed in already (the tests of a class share the SDK), the user stays signed in.
        val signedIn = runCatching { AmityCoreClient.getUserId() == "poster" }.getOrDefault(false)
        // runCatching counts a throwing getUserId as not signed in. Logging in again is needed
        // when a test ended as another user or when the socket no longer lists "poster" as
        // connected.
        if (!signedIn || "poster" !in backend.socket.connectedUserIds()) login("poster", "Poster")
    }

    @Test
    fun createPostsOfEachKindOnEachFeed() {
        // The friend must exist first, because posting to an unknown user fails with
        // ITEM_NOT_FOUND, as postAndPollFaults checks.
        otherUser("friend", "Friend")
        val text = await(posts.createPost().targetMe().text("hello").build().post())
        assertEquals("hello", (text.getData() as AmityPost.Data.TEXT).text)
        assertEquals("poster", (text.getTarget() as AmityPost.Target.USER).userId)
        assertEquals("Poster", text.getPostedUser()?.getDisplayName())

        // The upload is taken to completion before posting, because the image post needs the
        // uploaded file's fileId.
        val image = upload<AmityImage>(AmityCoreClient.newFileRepository().uploadImage(png("photo.png")).build().transfer())
        val imagePost = await(posts.createPost().targetUser("friend").image(image).text("look").build().post())
        assertEquals("friend", (imagePost.getTarget() as AmityPost.Target.USER).userId)
        // The image is carried by a child post while the parent holds the text "look"; single also
        // asserts that there is exactly one child.
        val imageChild = imagePost.getChildren().single()
        assertEquals(image.fileId, (imageChild.getData() as AmityPost.Data.IMAGE).getImage()?.fileId)

        val file = upload<AmityFile>(AmityCoreClient.newFileRepository().uploadFile(testFile("notes.txt", Random.nextBytes(500))).build().transfer())
        val community = newCommunity("Readers")
        val filePost = await(posts.createPost().targetCommunity(community).file(file).text("read").build().post())
        val target = filePost.getTarget() as AmityPost.Target.COMMUNITY
        // A community target reports the id passed in, and its community resolves to the display
        // name given at creation.
        assertEquals(community, target.communityId)
        assertEquals("Readers", target.community?.getDisplayName())
        assertEquals("notes.txt", (filePost.getChildren().single().getData() as AmityPost.Data.FILE).getFile()?.fileName)

        // A video post's child names the video's renditions; the stand-in keeps the original one.
        val video = upload<AmityVideo>(AmityCoreClient.newFileRepository()
            .uploadVideo(testFile("clip.mp4", Random.nextBytes(2_000)), AmityContentFeedType.POST).build().transfer())
        val videoPost = await(posts.createPost().targetMe().video(video).build().post())
        val videoData = videoPost.getChildren().single().getData() as AmityPost.Data.VIDEO
        // The suppression covers getAvailableQualities, which is deprecated.
        @Suppress("DEPRECATION")
        assertEquals(listOf(AmityVideo.Quality.ORIGINAL), videoData.getAvailableQualities().toList())
        // getVideo is asynchronous, so it is awaited before its fileId is compared with the
        // upload's.
        assertEquals(video.fileId, await(videoData.getVideo()).fileId)

        // create yields the poll id, which the post then references through poll(pollId).
        val pollId = await(polls.createPoll("Lunch?").answers(listOf(AmityPollAnswer.Data.TEXT("soup"), AmityPollAnswer.Data.TEXT("salad")))
            .build().create())
        val pollPost = await(posts.createPost().targetMe().poll(pollId).text("vote").build().post())
        assertEquals(pollId, (pollPost.getData() as AmityPost.Data.POLL).getPollId())
    }

    @Test
    fun readPostsOfUsersAndCommunities() {
        val first = await(posts.createPost().targetMe().text("first").build().post())
        val second = await(posts.createPost().targetMe().text("second").build().post())
        val community = newCommunity("Writers")
        await(posts.createPost().targetCommunity(community).text("in community").build().post())

        // awaitFirst takes the first emission of the live post stream.
        assertEquals("second", (awaitFirst(posts.getPost(second.postId)).getData() as AmityPost.Data.TEXT).text)
        // Other tests of this class post as the same user: only this test's posts are compared.
        val ids = setOf(first.postId, second.postId)
        // The lambda is the condition the loaded items must meet: both of this test's posts must
        // be present.
        val mine = pagingItems(posts.getPosts().targetMe().sortBy(AmityUserFeedSortOption.FIRST_CREATED).build().getPagingData()) { items ->
            items.count { it.postId in ids } == 2
        }
        // FIRST_CREATED orders the oldest first, so after filtering, first comes before second.
        assertEquals(listOf(first.postId, second.postId), mine.map { it.postId }.filter { it in ids })

        await(posts.deletePost(first.postId))
        // With includeDeleted(true) the soft-deleted post stays listed but is flagged isDeleted.
        val withDeleted = pagingItems(posts.getPosts().targetUser("poster").includeDeleted(true).build().getPagingData()) { items ->
            items.map { it.postId }.containsAll(ids)
        }
        assertTrue(withDeleted.single { it.postId == first.postId }.isDeleted)
        // The wait is on second, which is present, because the absence of first cannot be waited
        // on; that absence is then asserted.
        val undeleted = pagingItems(posts.getPosts().targetUser("poster").includeDeleted(false).build().getPagingData()) { items ->
            items.any { it.postId == second.postId }
        }
        assertTrue(first.postId !in undeleted.map { it.postId })

        // The new community's published feed holds only the one post created above.
        val inCommunity = pagingItems(posts.getPosts().targetCommunity(community).feedType(AmityFeedType.PUBLISHED).build().getPagingData()) { it.isNotEmpty() }
        assertEquals(listOf("in community"), inCommunity.map { (it.getData() as AmityPost.Data.TEXT).text })
        val gone = await(posts.createPost().targetCommunity(community).text("gone").build().post())
        await(posts.deletePost(gone.postId))
        // The size of at least 2 covers "in community" and the soft-deleted "gone". A set is
        // compared because the order is not checked here.
        val allInCommunity = pagingItems(posts.getPosts().targetCommunity(community).includeDeleted(true).build().getPagingData()) { it.size >= 2 }
        assertEquals(setOf(inCommunity.single().postId, gone.postId), allInCommunity.map { it.postId }.toSet())
    }

    @Test
    fun feedsOfAUserAndTheGlobalFeed() {
        val older = await(posts.createPost().targetMe().text("older").build().post())
        val newer = await(posts.createPost().targetMe().text("newer").build().post())
        // This reaction is what puts older ahead of newer in the ranked feed at the end.
        await(older.react().addReaction("like"))

        val userFeed = pagingItems(feeds.getUserFeed("poster").build().getPagingData()) { it.size >= 2 }
        // The user feed lists the newest first, so newer precedes older.
        assertEquals(listOf(newer.postId, older.postId), userFeed.map { it.postId }.filter { it in setOf(older.postId, newer.postId) })
        val global = pagingItems(feeds.getGlobalFeedPagingData()) { it.size >= 2 }
        assertEquals(listOf(newer.postId, older.postId), global.map { it.postId }.filter { it in setOf(older.postId, newer.postId) })
        // The older paged lists of the same feeds.
        val both = setOf(older.postId, newer.postId)
        // query and getGlobalFeed are deprecated paged lists, collected with pagedItems and
        // expected in the same order as the paging feeds.
        @Suppress("DEPRECATION")
        val pagedUserFeed = pagedItems(feeds.getUserFeed("poster").build().query()) { items -> items.count { it.postId in both } == 2 }
        assertEquals(listOf(newer.postId, older.postId), pagedUserFeed.map { it.postId }.filter { it in both })
        @Suppress("DEPRECATION")
        val pagedGlobal = pagedItems(feeds.getGlobalFeed()) { items -> items.count { it.postId in both } == 2 }
        assertEquals(listOf(newer.postId, older.postId), pagedGlobal.map { it.postId }.filter { it in both })
        // Ranked, the post with a reaction comes first.
        val ranked = pagingItems(feeds.getCustomRankingGlobalFeed()) { it.size >= 2 }
        assertEquals(listOf(older.postId, newer.postId), ranked.map { it.postId }.filter { it in setOf(older.postId, newer.postId) })
    }

    @Test
    fun reactToAPostAndListItsReactions() {
        val post = await(posts.createPost().targetMe().text("react to me").build().post())
        // The post's counts follow its events on MQTT.
        await(post.subscription(AmityPostEvents.POST).subscribeTopic())
        await(post.react().addReaction("like"))
        // The SDK stores each post event on its own io thread, so the first event is let land
        // before the second: two at once may be stored in either order.
        awaitFirst(posts.getPost(post.postId)) { it.reactionCount == 1 }
        await(post.react().addReaction("love"))
        // The wait is on the count reaching 2, so the second event has been stored before the
        // reactions are read.
        val reacted = awaitFirst(posts.getPost(post.postId)) { it.reactionCount == 2 }
        assertEquals(setOf("like", "love"), reacted.getMyReactions().toSet())
        // reactionMap counts per reaction name, so "love" has 1 even though the total is 2.
        assertEquals(1, reacted.reactionMap.getCount("love"))
        val listed = pagingItems(posts.getReactions(post.postId).build().getPagingData()) { it.size == 2 }
        assertEquals(setOf("like", "love"), listed.map { it.getReactionName() }.toSet())
        // Every listed reaction was made by "poster", so the user set has exactly one entry.
        assertEquals(setOf("poster"), listed.map { it.getUserId() }.toSet())

        await(post.react().removeReaction("love"))
        // Removing "love" brings the count back to 1, and only "like" remains in the post's
        // reactions and in the listing.
        val removed = awaitFirst(posts.getPost(post.postId)) { it.reactionCount == 1 }
        assertEquals(listOf("like"), removed.getMyReactions())
        assertEquals(listOf("like"), pagingItems(posts.getReactions(post.postId).build().getPagingData()) { it.size == 1 }
            .map { it.getReactionName() })
    }

    @Test
    fun reviewPostsOfACommunity() {
        otherUser("member", "Member")
        // With post review enabled, posts by members land in REVIEWING. userIds makes "member"
        // part of the community and the creator its moderator.
        val community = await(AmitySocialClient.newCommunityRepository().createCommunity("Reviewed")
            .isPostReviewEnabled(true).userIds(listOf("member")).build().create()).getCommunityId()
        // Waits until postId shows up in the community's feed of the given type and returns the
        // items loaded at that point.
        fun feed(feedType: AmityFeedType, postId: String) =
            pagingItems(posts.getPosts().targetCommunity(community).feedType(feedType).build().getPagingData()) { items ->
                items.any { it.postId == postId }
            }

        // A member's posts wait for review; the member cannot review them.
        login("member", "Member")
        val approved = await(posts.createPost().targetCommunity(community).text("approve me").build().post())
        val declined = await(posts.createPost().targetCommunity(community).text("decline me").build().post())
        assertEquals(AmityFeedType.REVIEWING, approved.feedType)
        // AmityError.from maps the thrown error to a value that can be compared.
        assertEquals(AmityError.FORBIDDEN_ERROR, AmityError.from(awaitError(posts.reviewPost(approved.postId).approve())))

        // The creator moderates the community: its reviewing feed holds them until reviewed.
        login("poster", "Poster")
        // Both pending posts are in the reviewing feed, even though the wait only needs approved
        // to appear.
        assertEquals(setOf(approved.postId, declined.postId), feed(AmityFeedType.REVIEWING, approved.postId).map { it.postId }.toSet())
        await(posts.reviewPost(approved.postId).approve())
        await(posts.reviewPost(declined.postId).decline())
        // Each result feed holds only its own post: approved is published and declined is in
        // DECLINED.
        assertEquals(listOf(approved.postId), feed(AmityFeedType.PUBLISHED, approved.postId).map { it.postId })
        assertEquals(listOf(declined.postId), feed(AmityFeedType.DECLINED, declined.postId).map { it.postId })
        assertEquals(AmityFeedType.PUBLISHED, awaitFirst(posts.getPost(approved.postId)).feedType)
        // A reviewed post is no longer under review.
        assertEquals(AmityError.INVALID_PARAMETER, AmityError.from(awaitError(posts.reviewPost(declined.postId).approve())))
    }

    @Test
    fun editAndDeletePosts() {
        val draft = await(posts.createPost().targetMe().text("draft").build().post())
        // The edit is made through the post's data object and takes effect once apply completes.
        await((draft.getData() as AmityPost.Data.TEXT).edit().text("final").build().apply())
        // The predicate skips emissions that still carry the old text, then isEdited is checked on
        // the updated post.
        val edited = awaitFirst(posts.getPost(draft.postId)) { (it.getData() as AmityPost.Data.TEXT).text == "final" }
        assertTrue(edited.isEdited())

        await(posts.deletePost(draft.postId))
        // A plain delete is soft: the post can still be read, now with isDeleted set.
        assertTrue(awaitFirst(posts.getPost(draft.postId)) { it.isDeleted }.isDeleted)

        val gone = await(posts.createPost().targetMe().text("gone").build().post())
        await(posts.deletePost(gone.postId, hardDelete = true))
        // After a hard delete the post cannot be read; firstOrError turns the stream into a single
        // result whose error is ITEM_NOT_FOUND.
        assertEquals(AmityError.ITEM_NOT_FOUND, AmityError.from(awaitError(posts.getPost(gone.postId).firstOrError())))
    }

    @Test
    fun flagAndUnflagAPost() {
        val post = await(posts.createPost().targetMe().text("spam?").build().post())
        assertFalse(post.isFlaggedByMe())
        await(post.report().flag())
        val flagged = awaitFirst(posts.getPost(post.postId)) { it.isFlaggedByMe() }
        // One flag from this user gives a flagCount of 1, and unflagging brings it back to 0.
        assertEquals(1, flagged.flagCount)
        await(post.report().unflag())
        assertEquals(0, awaitFirst(posts.getPost(post.postId)) { !it.isFlaggedByMe() }.flagCount)
    }

    @Test
    fun pollVotesCloseAndDelete() {
        val pollId = await(polls.createPoll("Which days?")
            .answers(listOf(AmityPollAnswer.Data.TEXT("mon"), AmityPollAnswer.Data.TEXT("tue"), AmityPollAnswer.Data.TEXT("wed")))
            .answerType(AmityPoll.AnswerType.MULTIPLE).closedIn(3_600_000).build().create())
        val poll = awaitFirst(polls.getPoll(pollId))
        assertEquals("Which days?", poll.getQuestion())
        assertEquals(listOf("mon", "tue", "wed"), poll.getAnswers().map { it.data })
        assertEquals(AmityPoll.Status.OPEN, poll.getStatus())
        assertTrue(poll.getClosedAt().isAfterNow)

        // Destructuring follows the creation order of the answers: mon, tue, wed.
        val (mon, tue, wed) = poll.getAnswers().map { it.id }
        await(polls.vote(pollId, listOf(mon, wed)))
        val voted = awaitFirst(polls.getPoll(pollId)) { it.isVoted() }
        // Voting for mon and wed gives the per-answer counts [1, 0, 1] in answer order.
        assertEquals(listOf(1, 0, 1), voted.getAnswers().map { it.voteCount })
        assertEquals(listOf(true, false, true), voted.getAnswers().map { it.isVotedByUser })
        // A new vote replaces the earlier one.
        await(polls.vote(pollId, listOf(tue)))
        // The wait is on tue's count reaching 1. The counts then read [0, 1, 0], because the
        // earlier votes for mon and wed were dropped.
        assertEquals(listOf(0, 1, 0), awaitFirst(polls.getPoll(pollId)) { it.getAnswers()[1].voteCount == 1 }.getAnswers().map { it.voteCount })

        await(polls.closePoll(pollId))
        assertEquals(AmityPoll.Status.CLOSED, awaitFirst(polls.getPoll(pollId)) { it.getStatus() == AmityPoll.Status.CLOSED }.getStatus())
        // A closed poll refuses votes with FORBIDDEN_ERROR; once it is deleted, the same vote
        // fails with ITEM_NOT_FOUND.
        assertEquals(AmityError.FORBIDDEN_ERROR, AmityError.from(awaitError(polls.vote(pollId, listOf(mon)))))

        await(polls.deletePoll(pollId))
        assertEquals(AmityError.ITEM_NOT_FOUND, AmityError.from(awaitError(polls.vote(pollId, listOf(mon)))))
    }

    @Test
    fun postAdapterComparesPosts() {
        val post = await(posts.createPost().targetMe().text("one").build().post())
        await((post.getData() as AmityPost.Data.TEXT).edit().text("two").build().apply())
        val edited = awaitFirst(posts.getPost(post.postId)) { (it.getData() as AmityPost.Data.TEXT).text == "two" }
        // other has the same text as the original post but a new id, which sets up the
        // item-identity check.
        val other = await(posts.createPost().targetMe().text("one").build().post())

        @Suppress("UNCHECKED_CAST")
        val callback = AmityPostAdapter::class.java.getDeclaredField("DIFF_CALLBACK")
            .apply { isAccessible = true }.get(null) as DiffUtil.ItemCallback<AmityPost>
        // The same postId makes the same item, while the edit changes the contents.
        assertTrue(callback.areItemsTheSame(post, edited))
        assertFalse(callback.areContentsTheSame(post, edited))
        // A fresh read of the edited post matches edited in content.
        assertTrue(callback.areContentsTheSame(edited, awaitFirst(posts.getPost(post.postId))))
        // Equal text does not make the same item, because the ids differ.
        assertFalse(callback.areItemsTheSame(post, other))
    }

    @Test
    fun postAndPollFaults() {
        // Missing targets and posts.
        assertEquals(AmityError.ITEM_NOT_FOUND, AmityError.from(awaitError(posts.createPost().targetUser("nobody").text("hi").build().post())))
        assertEquals(AmityError.ITEM_NOT_FOUND, AmityError.from(awaitError(posts.getPost("no-such-post").firstOrError())))
        // Referencing a poll id that does not exist makes the post fail, just as a missing target
        // does.
        assertEquals(AmityError.ITEM_NOT_FOUND, AmityError.from(awaitError(posts.createPost().targetMe().poll("no-such-poll").build().post())))
        assertEquals(AmityError.ITEM_NOT_FOUND, AmityError.from(awaitError(posts.createPost().targetCommunity("no-such-community").text("hi").build().post())))

        // Another user's post may not be edited or deleted by this one, nor its community posted to.
        login("stranger", "Stranger")
        val theirs = await(posts.createPost().targetMe().text("mine").build().post())
        val gone = await(posts.createPost().targetMe().text("gone").build().post())
        await(posts.deletePost(gone.postId, hardDelete = true))
        // The private community belongs to "stranger", so "poster" is not a member and cannot post
        // there.
        val closed = newCommunity("Closed", isPublic = false)
        login("poster", "Poster")
        // A reaction the back end refuses fails for the caller too.
        assertEquals(AmityError.ITEM_NOT_FOUND, AmityError.from(awaitError(gone.react().addReaction("like"))))
        assertEquals(AmityError.FORBIDDEN_ERROR, AmityError.from(awaitError(posts.createPost().targetCommunity(closed).text("hi").build().post())))
        assertEquals(AmityError.FORBIDDEN_ERROR,
            AmityError.from(awaitError((theirs.getData() as AmityPost.Data.TEXT).edit().text("yours").build().apply())))
        assertEquals(AmityError.FORBIDDEN_ERROR, AmityError.from(awaitError(posts.deletePost(theirs.postId))))

        // A poll needs a question and answers; a single-answer poll takes one answer.
        assertEquals(AmityError.INVALID_PARAMETER, AmityError.from(awaitError(polls.createPoll(" ")
            .answers(listOf(AmityPollAnswer.Data.TEXT("a"))).build().create())))
        // A poll with a question but no answers is rejected as well.
        assertEquals(AmityError.INVALID_PARAMETER, AmityError.from(awaitError(polls.createPoll("Empty?").build().create())))
        val pollId = await(polls.createPoll("One?").answers(listOf(AmityPollAnswer.Data.TEXT("a"), AmityPollAnswer.Data.TEXT("b")))
            .build().create())
        val answers = awaitFirst(polls.getPoll(pollId)).getAnswers().map { it.id }
        // This poll was built without answerType; voting for both of its answers is rejected with
        // INVALID_PARAMETER.
        assertEquals(AmityError.INVALID_PARAMETER, AmityError.from(awaitError(polls.vote(pollId, answers))))
    }

    /**
     * Creates a community as the current user and returns its id; it is public unless isPublic is
     * false.
     */
    private fun newCommunity(name: String, isPublic: Boolean = true): String =
        await(AmitySocialClient.newCommunityRepository().createCommunity(name).isPublic(isPublic).build().create()).getCommunityId()

    /**
     * Only the last emission of the transfer counts. A final result other than COMPLETE fails the
     * cast and so fails the test.
     */
    private inline fun <reified T : com.elvivik.socialcloud.sdk.core.file.AmityFileInfo> upload(transfer: io.reactivex.Flowable<AmityUploadResult<T>>): T =
        (await(transfer.lastOrError()) as AmityUploadResult.COMPLETE<T>).file

    private fun png(name: String): Uri {
        // A blank 40 by 20 RGB image is PNG-encoded in memory, so a real image goes through
        // uploadImage.
        val image = BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB)
        return testFile(name, ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray())
    }

    private fun testFile(name: String, bytes: ByteArray): Uri {
        // writeBytes replaces any earlier file of the same name in the provider's directory.
        File(FileJobsTest.TestFiles.dir, name).writeBytes(bytes)
        // The Uri names the file under the provider's AUTHORITY, so the provider registered in
        // signIn serves these bytes.
        return Uri.parse("content://${FileJobsTest.TestFiles.AUTHORITY}/$name")
    }
}
