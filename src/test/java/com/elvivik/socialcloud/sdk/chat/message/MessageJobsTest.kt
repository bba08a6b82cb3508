/*
 * Tests the chat message repository end to end: sending, listing, filtering, editing, deleting,
 * flagging, reacting, live arrival and error mapping. Before each test, signIn logs in as writer,
 * registers three other users and creates a fresh channel that every helper writes to. Messages
 * are sent through the builder's send and awaited, then read back through messages, which builds a
 * live query and hands pagedItems a condition the listed messages must meet. File-backed messages
 * rely on a Robolectric content provider that serves files written into a test directory as
 * content URIs.
 */
package com.elvivik.socialcloud.sdk.chat.message

import android.graphics.Bitmap
import android.net.Uri
import androidx.recyclerview.widget.DiffUtil
import com.elvivik.socialcloud.sdk.StandInTest
import com.elvivik.socialcloud.sdk.chat.AmityChatClient
import com.elvivik.socialcloud.sdk.core.AmityTags
import com.elvivik.socialcloud.sdk.core.error.AmityError
import com.elvivik.socialcloud.sdk.core.file.FileJobsTest
import com.elvivik.socialcloud.sdk.core.mention.AmityMentionee
import com.elvivik.socialcloud.sdk.extension.adapter.AmityMessageAdapter
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream
import java.io.File
import kotlin.random.Random

/**
 * Messages of a channel sent, read, edited, deleted, flagged and reacted to through
 * [AmityChatClient.newMessageRepository] against the stand-in back end.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MessageJobsTest : StandInTest() {

    /**
     * A getter rather than a stored value, so each use calls newMessageRepository again and
     * nothing is cached between calls.
     */
    private val repository get() = AmityChatClient.newMessageRepository()

    /** Each test writes to a channel of its own, which the other users of these tests belong to. */
    private lateinit var channelId: String

    /**
     * Runs before every test, so channelId always names a channel created for the current test.
     */
    @Before
    fun signIn() {
        login("writer", "Writer")
        // onEach returns the same list after registering each user, with a display name made by
        // capitalising the first letter, e.g. "fan" becomes "Fan".
        val others = listOf("friend", "stranger", "fan").onEach { otherUser(it, it.replaceFirstChar(Char::uppercase)) }
        // The other users are passed as members, so messages they post through backend.messages
        // land in a channel the writer already shares.
        channelId = backend.channels.createChannel("writer", "community", "Chat", others).channelId
    }

    /**
     * A null parentId sends a top-level message, and duplicate tags collapse because they go
     * through a Set. Sending is awaited, but the message may not be listed yet, so callers read it
     * back through messages.
     */
    private fun sendText(text: String, tags: List<String> = emptyList(), parentId: String? = null) {
        await(repository.createMessage(channelId).parentId(parentId).text(text).tags(AmityTags(tags.toSet())).build().send())
    }

    /**
     * The condition decides which emitted list is returned. Callers pass the state they expect,
     * e.g. a certain size, rather than reading the first emission.
     */
    private fun messages(query: AmityMessageQuery.Builder = repository.getMessages(channelId),
                         condition: (List<AmityMessage>) -> Boolean): List<AmityMessage> =
        pagedItems(query.build().query(), condition)

    /**
     * Casts straight to the TEXT data, so any non-text message throws ClassCastException here.
     */
    private fun text(message: AmityMessage) = (message.getData() as AmityMessage.Data.TEXT).text

    /**
     * Waits for a list containing the text, then returns the first match in list order. If several
     * messages share the text, only that first one is returned.
     */
    private fun messageWithText(text: String): AmityMessage =
        messages { list -> list.any { text(it) == text } }.first { text(it) == text }

    @Test
    fun sendTextAndVideoMessages() {
        sendText("first")
        val parent = messageWithText("first")
        val metadata = JsonObject().apply { addProperty("mood", "glad") }
        // A copy-on-write list, because it is appended to inside the subscription callback and
        // read by the test afterwards.
        val states = java.util.concurrent.CopyOnWriteArrayList<AmityMessage.State>()
        // Asking the paged list to load around its last item pulls further pages, so the reply
        // shows up wherever it falls. Every state it passes through, not only the last, is
        // recorded for the parent's replies.
        val watching = repository.getMessages(channelId).build().query().subscribe { list ->
            if (list.isNotEmpty()) list.loadAround(list.size - 1)
            list.snapshot().filterNotNull().filter { it.getParentId() == parent.getMessageId() }.forEach { states += it.state }
        }
        await(repository.createMessage(channelId).parentId(parent.getMessageId()).text("reply to @reader")
            .tags(AmityTags(setOf("news"))).metadata(metadata).mentionUsers(listOf("reader")).build().send())

        val reply = messageWithText("reply to @reader")
        watching.dispose()
        // The reply read back must already be synced, and the subscription must have seen it end
        // in that same state.
        assertEquals(AmityMessage.State.SYNCED, reply.state)
        assertEquals(parent.getMessageId(), reply.getParentId())
        assertEquals(listOf("news"), reply.getTags().toList())
        assertEquals("glad", reply.getMetadata()!!.get("mood").asString)
        // Mentionees come back as a typed list, so each one is cast to USER to compare plain user
        // ids.
        assertEquals(listOf("reader"), reply.getMentionees().map { (it as AmityMentionee.USER).userId })
        assertEquals("writer", reply.getUserId())
        assertEquals("Writer", reply.getUser()!!.getDisplayName())
        assertEquals(AmityMessage.State.SYNCED, states.last())
        // The parent counts its reply once the list reads it again from the back end.
        messages { list -> list.any { it.getMessageId() == parent.getMessageId() && it.getChildrenNumber() == 1 } }

        // Registers the provider under its authority, so the content URIs below resolve to files
        // in TestFiles.dir.
        Robolectric.setupContentProvider(FileJobsTest.TestFiles::class.java, FileJobsTest.TestFiles.AUTHORITY)
        val bytes = Random.nextBytes(40_000)
        File(FileJobsTest.TestFiles.dir, "movie.mp4").writeBytes(bytes)
        await(repository.createMessage(channelId).video(Uri.parse("content://${FileJobsTest.TestFiles.AUTHORITY}/movie.mp4"))
            .build().send())
        val video = messages { list -> list.any { it.dataType == AmityMessage.DataType.VIDEO } }
            .first { it.dataType == AmityMessage.DataType.VIDEO }
        assertEquals(AmityMessage.State.SYNCED, video.state)
        val file = (video.getData() as AmityMessage.Data.VIDEO).getVideo()!!
        assertEquals("movie.mp4", file.fileName)
        // The size matches the 40,000 random bytes written to movie.mp4, so the whole file was
        // uploaded.
        assertEquals(40_000, file.fileSize)
    }

    @Test
    fun sendImageFileAudioAndCustomMessages() {
        Robolectric.setupContentProvider(FileJobsTest.TestFiles::class.java, FileJobsTest.TestFiles.AUTHORITY)
        // Writes the bytes under the given name and returns the content URI the provider serves it
        // from.
        fun uri(name: String, bytes: ByteArray): Uri {
            File(FileJobsTest.TestFiles.dir, name).writeBytes(bytes)
            return Uri.parse("content://${FileJobsTest.TestFiles.AUTHORITY}/$name")
        }
        // Encodes a real 40 by 20 PNG so the image message carries dimensions. The width of 40 is
        // checked after the upload.
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        await(repository.createMessage(channelId).image(uri("photo.png", png)).caption("a photo").build().send())
        await(repository.createMessage(channelId).file(uri("notes.txt", "my notes".toByteArray())).caption("notes").build().send())
        await(repository.createMessage(channelId).audio(uri("voice.m4a", Random.nextBytes(3_000))).build().send())
        await(repository.createMessage(channelId).custom(JsonObject().apply { addProperty("card", "hello") }).build().send())

        val types = listOf(AmityMessage.DataType.IMAGE, AmityMessage.DataType.FILE, AmityMessage.DataType.AUDIO, AmityMessage.DataType.CUSTOM)
        // Waits until all four data types appear, so the four sends may be listed in any order.
        val list = messages { list -> list.map { it.dataType }.containsAll(types) }
        // Each lookup also checks that the message is synced, so every payload asserted below
        // belongs to a finished upload.
        fun data(type: AmityMessage.DataType) = list.first { it.dataType == type }
            .also { assertEquals(AmityMessage.State.SYNCED, it.state) }.getData()
        val image = data(AmityMessage.DataType.IMAGE) as AmityMessage.Data.IMAGE
        assertEquals("a photo", image.caption)
        assertEquals(40, image.getImage()!!.width)
        val file = data(AmityMessage.DataType.FILE) as AmityMessage.Data.FILE
        assertEquals("notes", file.caption)
        assertEquals("notes.txt", file.getFile()!!.fileName)
        assertEquals(3_000, (data(AmityMessage.DataType.AUDIO) as AmityMessage.Data.AUDIO).getAudio()!!.fileSize)
        assertEquals("hello", (data(AmityMessage.DataType.CUSTOM) as AmityMessage.Data.CUSTOM).getRawData().get("card").asString)
        // A custom message without a payload still has its id.
        val custom = list.first { it.dataType == AmityMessage.DataType.CUSTOM }
        assertEquals(custom.getMessageId(), (custom.copy(data = null).getData() as AmityMessage.Data.CUSTOM).messageId)
    }

    @Test
    fun readMessagesWithFilters() {
        sendText("one", listOf("a"))
        val one = messageWithText("one")
        sendText("two", listOf("b"))
        sendText("three", listOf("a", "b"))
        sendText("reply", parentId = one.getMessageId())
        sendText("gone")
        await(repository.deleteMessage(messageWithText("gone").getMessageId()))

        // Five messages are expected, including the deleted one, so the default query still lists
        // deleted messages. Sorting makes the check ignore the list's order.
        val all = messages { it.size == 5 }.map(::text)
        assertEquals(listOf("one", "two", "three", "reply", "gone").drop(0).sorted(), all.sorted())
        // Only top-level messages, not deleted, tagged a, not tagged b.
        val filtered = messages(repository.getMessages(channelId).parentId(null).includeDeleted(false)
            .includingTags(AmityTags(setOf("a"))).excludingTags(AmityTags(setOf("b")))) { list -> list.map(::text) == listOf("one") }
        assertEquals(listOf("one"), filtered.map(::text))
        // Filtering by the parent's id returns only its reply.
        val replies = messages(repository.getMessages(channelId).parentId(one.getMessageId())) { it.isNotEmpty() }
        assertEquals(listOf("reply"), replies.map(::text))

        // firstOrError takes only the first emission of the single-message stream.
        assertEquals("one", text(await(repository.getMessage(one.getMessageId()).firstOrError())))
        // The same filters through PagingData, and oldest first from the start.
        val paging = pagingItems(repository.getMessages(channelId).includeDeleted(false).build().getPagingData()) { it.size == 4 }
        // Four, because "gone" is excluded once includeDeleted is false.
        assertEquals(setOf("one", "two", "three", "reply"), paging.map(::text).toSet())
        // With stackFromEnd false the list starts at the oldest message, so "one", the first text
        // sent, comes first. The count of five again includes the deleted message.
        val oldestFirst = messages(repository.getMessages(channelId).stackFromEnd(false).type(AmityMessage.DataType.TEXT)) { it.size == 5 }
        assertEquals("one", text(oldestFirst.first()))

        // The loader pages through the back end, 20 at a time, newest first.
        repeat(20) { sendText("bulk $it") }
        // Excluding deleted messages leaves 4 earlier ones plus 20 bulk ones, 24 in all.
        val loader = repository.getMessages(channelId).includeDeleted(false).build().loader()
        val results = java.util.concurrent.atomic.AtomicReference<List<AmityMessage>>(emptyList())
        val disposable = loader.getResult().subscribe { results.set(it) }
        await(loader.load())
        // The loader's result accumulates, so after the first load it holds 20, and more remain.
        waitUntil("first page") { results.get().size == 20 }
        assertTrue(loader.hasMore())
        await(loader.load())
        // The second load adds the remaining 4, giving 20 + 4 = 24, and hasMore turns false.
        waitUntil("second page") { results.get().size == 24 }
        assertFalse(loader.hasMore())
        disposable.dispose()
    }

    @Test
    fun editAndDeleteMessages() {
        sendText("draft")
        val message = messageWithText("draft")
        // Edits go through the editor taken from the message's TEXT data, not through the
        // repository.
        await((message.getData() as AmityMessage.Data.TEXT).edit().text("final").build().apply())
        val edited = messageWithText("final")
        assertTrue(edited.isEdited())

        await(repository.deleteMessage(message.getMessageId()))
        // A deleted message stays in the default list, flagged by isDeleted, instead of
        // disappearing.
        val deleted = messages { list -> list.any { it.getMessageId() == message.getMessageId() && it.isDeleted() } }
        assertTrue(deleted.first { it.getMessageId() == message.getMessageId() }.isDeleted())
    }

    @Test
    fun flagAndUnflagMessages() {
        sendText("rude")
        val message = messageWithText("rude")
        assertFalse(message.isFlaggedByMe())
        await(message.report().flag())
        // Waits for an emission already flagged by the signed-in user, then expects a flag count
        // of exactly 1.
        assertTrue(awaitFirst(repository.getMessage(message.getMessageId())) { it.isFlaggedByMe() }.getFlagCount() == 1)
        await(message.report().unflag())
        assertEquals(0, awaitFirst(repository.getMessage(message.getMessageId())) { !it.isFlaggedByMe() }.getFlagCount())
    }

    @Test
    fun reactToMessages() {
        sendText("nice")
        val message = messageWithText("nice")
        // Adds fan's reaction on the back end directly, so the message holds reactions from two
        // users.
        backend.reactions.add("message", message.getMessageId(), "love", "fan")
        await(message.react().addReaction("like"))

        val reactions = pagingItems(repository.getReactions(message.getMessageId()).build().getPagingData()) { it.size == 2 }
        assertEquals(setOf("writer" to "like", "fan" to "love"), reactions.map { it.getUserId() to it.getReactionName() }.toSet())
        val counted = messages { list -> list.any { it.getMessageId() == message.getMessageId() && it.getReactionCount() == 2 } }
            .first { it.getMessageId() == message.getMessageId() }
        // The map counts each reaction name once, while getMyReactions lists only the signed-in
        // writer's "like", not fan's "love".
        assertEquals(mapOf("like" to 1, "love" to 1), counted.getReactionMap().toMap())
        assertEquals(listOf("like"), counted.getMyReactions())

        await(message.react().removeReaction("like"))
        // Removing "like" leaves only fan's reaction, and the message's count drops to 1.
        val left = pagingItems(repository.getReactions(message.getMessageId()).build().getPagingData()) { it.size == 1 }
        assertEquals("fan", left.single().getUserId())
        messages { list -> list.any { it.getMessageId() == message.getMessageId() && it.getReactionCount() == 1 } }
    }

    @Test
    fun messagesFromOthersArrive() {
        sendText("hello")
        // One list, loaded once: what comes later reaches it through the socket event.
        val latest = java.util.concurrent.atomic.AtomicReference<List<AmityMessage>>(emptyList())
        // A single live list, loaded around its end on each emission. It is never queried again,
        // so "hi back" can only reach it by being pushed.
        val watching = repository.getMessages(channelId).build().query().subscribe { list ->
            if (list.isNotEmpty()) list.loadAround(list.size - 1)
            latest.set(list.snapshot().filterNotNull())
        }
        waitUntil("hello listed") { latest.get().any { text(it) == "hello" } }
        // The message is created by friend on the back end, not through this client's repository.
        backend.messages.createMessage("friend", channelId, "text", JsonObject().apply { addProperty("text", "hi back") })
        waitUntil("hi back listed") { latest.get().any { text(it) == "hi back" } }
        watching.dispose()
        assertEquals("friend", latest.get().first { text(it) == "hi back" }.getUserId())
    }

    @Test
    fun messageAdapterCallbacks() {
        sendText("same")
        val before = messageWithText("same")
        await((before.getData() as AmityMessage.Data.TEXT).edit().text("changed").build().apply())
        val after = messageWithText("changed")
        // The adapter's callback is private and static, so it is read by reflection with a null
        // receiver.
        val field = AmityMessageAdapter::class.java.getDeclaredField("DIFF_CALLBACK").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val callback = field.get(null) as DiffUtil.ItemCallback<AmityMessage>
        // before and after are the same message at two versions: the same item, but with different
        // contents after the edit.
        assertTrue(callback.areItemsTheSame(before, after))
        assertFalse(callback.areContentsTheSame(before, after))
        assertTrue(callback.areContentsTheSame(after, after))
    }

    @Test
    fun messageFaults() {
        // A message the back end does not hold.
        val missing = awaitError(repository.getMessage("no-such-message").firstOrError())
        // AmityError.from maps the thrown error to an error code.
        assertEquals(AmityError.ITEM_NOT_FOUND, AmityError.from(missing))
        // A reply to a missing parent fails and the message is left failed.
        val orphan = awaitError(repository.createMessage(channelId).parentId("no-such-parent").text("orphan").build().send())
        assertEquals(AmityError.ITEM_NOT_FOUND, AmityError.from(orphan))
        // Even though the send fails, the message stays in the local list in the FAILED state.
        assertEquals(AmityMessage.State.FAILED, messages { list -> list.any { text(it) == "orphan" } }.first { text(it) == "orphan" }.state)
        // A channel that does not exist, and an empty text.
        assertEquals(AmityError.ITEM_NOT_FOUND, AmityError.from(awaitError(repository.createMessage("no-such-channel").text("lost").build().send())))
        // An empty text is rejected as an invalid parameter rather than sent.
        assertEquals(AmityError.INVALID_PARAMETER, AmityError.from(awaitError(repository.createMessage(channelId).text("").build().send())))
        // Another user's message can be neither edited nor deleted.
        val theirs = backend.messages.createMessage("stranger", channelId, "text", JsonObject().apply { addProperty("text", "mine") })
        // The other user's message exists only as a back-end record, so the editor is built
        // straight from its id.
        val edit = awaitError(AmityTextMessageEditor.Builder(theirs.messageId).text("yours").build().apply())
        assertEquals(AmityError.FORBIDDEN_ERROR, AmityError.from(edit))
        assertEquals(AmityError.FORBIDDEN_ERROR, AmityError.from(awaitError(repository.deleteMessage(theirs.messageId))))
        // Flags and reactions on a missing message.
        assertEquals(AmityError.ITEM_NOT_FOUND, AmityError.from(awaitError(
            AmityMessage(messageId = "no-such-message", parentId = null, data = null, createdAt = org.joda.time.DateTime.now(),
                updatedAt = org.joda.time.DateTime.now(), metadata = null, mentionees = emptyList()).report().flag())))
    }
}
