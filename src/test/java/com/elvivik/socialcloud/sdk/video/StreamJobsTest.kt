/*
 * Each test signs in as the broadcaster, then drives the stream repository, the session repository
 * or the configured stream function, and checks the results in two places: through the SDK's own
 * observables and directly in the in-memory `backend.streams`. Back-end state is sometimes changed
 * behind the SDK's back (broadcast, create), so a fetch through the repository comes before any
 * check of the SDK's view of that state. Sessions are synced on a random delay, so those checks
 * poll with waitLong instead of the shorter waits of the base class.
 */
package com.elvivik.socialcloud.sdk.video

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import com.elvivik.socialcloud.sdk.AmityCoreClient
import com.elvivik.socialcloud.sdk.StandInTest
import com.elvivik.socialcloud.sdk.core.error.AmityError
import com.elvivik.socialcloud.sdk.core.file.AmityImage
import com.elvivik.socialcloud.sdk.core.file.AmityUploadResult
import com.elvivik.socialcloud.sdk.core.file.FileJobsTest
import com.elvivik.socialcloud.sdk.video.model.AmityBroadcastResolution
import com.elvivik.socialcloud.sdk.video.stream.AmityStream
import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.internal.util.AppContext
import com.syvavia.ekosdk.stream.StreamSessionSyncState
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO

/**
 * Streams created, read, paged and disposed through [AmityVideoClient] and the broadcaster's
 * [com.syvavia.ekosdk.StreamFunction], and watch sessions recorded and synced, against the
 * stand-in back end.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StreamJobsTest : StandInTest() {

    /**
     * A custom getter, so every use calls newStreamRepository() again rather than keeping one
     * instance.
     */
    private val repository get() = AmityVideoClient.newStreamRepository()

    @Before
    fun signIn() {
        // The user id given here is the one later checked as the stream's user and as the stored
        // session's userId.
        login("broadcaster", "Broadcaster")
    }

    @Test
    fun createVideoStreamCarriesBroadcasterData() {
        // Uploaded first because createVideoStream takes the thumbnail's fileId. An unknown id is
        // refused, as refusedAndMissingStreams shows.
        val thumbnail = uploadThumbnail()

        val stream = await(repository.createVideoStream("Morning show", "From the studio", AmityBroadcastResolution.HD, thumbnail.fileId))

        assertEquals("Morning show", stream.getTitle())
        assertEquals("From the studio", stream.getDescription())
        // The HD enum value reaches the stream as the plain string "HD".
        assertEquals("HD", stream.resolution)
        assertEquals(AmityStream.Status.IDLE, stream.status)
        // The URL the SDK hands the broadcaster must be the one the back end stored for this
        // stream id.
        assertEquals(backend.streams.stream(stream.streamId).streamUrl, stream.broadcasterData?.url)
        assertEquals("broadcaster", stream.getUser()?.getUserId())
        assertEquals(thumbnail.fileId, stream.getThumbnailImage()?.fileId)
    }

    @Test
    fun readStreamsOneByOneAndPagedByStatus() {
        // Seventeen streams, enough to need more than one page of the back end's page size.
        val created = (1..17).map { await(repository.createVideoStream("Stream $it", "", AmityBroadcastResolution.SD)) }
        // The fourth stream ("Stream 4") goes live, so it must drop out of the middle of the idle
        // list while the other 16 stay idle.
        val live = created[3].streamId
        backend.streams.broadcast(live)

        // The status changed only on the back end, so the fetch is awaited before observing; the
        // observed stream is then expected to say LIVE.
        await(repository.fetchStream(live))
        assertEquals(AmityStream.Status.LIVE, awaitFirst(repository.observeStream(live)).status)

        // Newest first, over two pages of the stand-in's page size.
        val idle = created.map { it.streamId }.filter { it != live }.reversed()
        val query = repository.getStreams().setStatus(arrayOf(AmityStream.Status.IDLE)).build()
        // Expected order traced: 17 created, minus Stream 4, reversed gives Stream 17, 16, …, 5,
        // 3, 2, 1. Collecting stops once 16 items have arrived.
        assertEquals(idle, pagingItems(query.getPagingData()) { it.size >= idle.size }.map { it.streamId })
        // The deprecated query() path must give the same 16 ids in the same order as the paging
        // data above.
        @Suppress("DEPRECATION")
        val paged = pagedItems(query.query()) { it.size >= idle.size }
        assertEquals(idle, paged.map { it.streamId })
        val liveOnly = repository.getStreams().setStatus(arrayOf(AmityStream.Status.LIVE)).build()
        // Stops at the first non-empty emission, which must hold exactly the live stream.
        assertEquals(listOf(live), pagingItems(liveOnly.getPagingData()) { it.isNotEmpty() }.map { it.streamId })
    }

    @Test
    fun watchSessionIsRecordedAndSynced() {
        val stream = await(repository.createVideoStream("Evening show", "", AmityBroadcastResolution.SD))
        @Suppress("DEPRECATION")
        val sessions = AmityVideoClient.newStreamSessionRepository()

        // The session starts 90 seconds ago and is updated below with 90 watch seconds, so the two
        // values agree.
        val sessionId = await(sessions.createStreamSession(stream.streamId, "Evening show", DateTime.now().minusSeconds(90), "SD"))
        await(sessions.updateStreamSession(sessionId, 90L, DateTime.now()))
        @Suppress("DEPRECATION")
        val pending = awaitFirst(sessions.getStreamSessionCollection()) { list -> list.any { it.sessionId == sessionId } }
            .first { it.sessionId == sessionId }
        // No sync has run yet, so the stored session is still pending.
        assertEquals(StreamSessionSyncState.PENDING.key, pending.syncState)
        assertEquals(90L, pending.watchSeconds)

        // The device is online (Robolectric's active network has no internet capability until
        // given one); the sync starts after a random delay of up to 30 seconds.
        val connectivity = AppContext.get().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // The sync is started explicitly; the back end only has the session once its delayed run
        // ends.
        sessions.syncPendingSession()
        // Polled for up to waitLong's 50 seconds, which is longer than the 30-second maximum
        // delay.
        waitLong("session on the back end") { sessionId in backend.streams.sessions(stream.streamId) }
        // getValue would throw on a missing id, but the wait above has already seen it.
        val stored = backend.streams.sessions(stream.streamId).getValue(sessionId)
        assertEquals(90L, stored.watchSeconds)
        assertEquals("SD", stored.resolution)
        assertEquals("broadcaster", stored.userId)
        // The local row turns SYNCED separately from the back end storing it, so this is awaited
        // rather than read once.
        @Suppress("DEPRECATION")
        awaitFirst(sessions.getStreamSessionCollection()) { list ->
            list.any { it.sessionId == sessionId && it.syncState == StreamSessionSyncState.SYNCED.key }
        }

        // A session of a stream the back end does not have is refused: it stays pending, with
        // one failed try counted.
        val refusedId = await(sessions.createStreamSession("no-such-stream", "Gone", DateTime.now(), "SD"))
        // A second sync pass picks up the new pending session for the unknown stream.
        sessions.syncPendingSession()
        @Suppress("DEPRECATION")
        val collection = sessions.getStreamSessionCollection()
        // Each poll calls blockingFirst again, so it reads the collection's current first
        // emission; it waits until the failed try has been counted as 1.
        waitLong("refused session") { collection.blockingFirst().any { it.sessionId == refusedId && it.retryCount == 1 } }
        val refused = collection.blockingFirst().first { it.sessionId == refusedId }
        assertEquals(StreamSessionSyncState.PENDING.key, refused.syncState)
    }

    @Test
    fun broadcasterCreatesReadsAndDisposesItsStream() {
        // The broadcaster-side API is taken from the core client's configuration, not from the
        // video repository.
        val streamFunction = AmityCoreClient.configuration.streamFunction

        // The result destructures into the new stream's id and its broadcast URL.
        val (streamId, url) = await(streamFunction.createStreamBroadcaster("Night show", "", AmityBroadcastResolution.FHD).toV2())
        assertEquals(backend.streams.stream(streamId).streamUrl, url)
        val idle = await(streamFunction.getStreamData(streamId).toV2())
        // A freshly created stream is not live until the back end broadcasts it.
        assertFalse(idle.isLive)
        assertEquals(url, idle.streamUrl)
        assertEquals("FHD", idle.resolution)

        backend.streams.broadcast(streamId)
        await(repository.fetchStream(streamId))
        // getStreamData is expected to report live only after the repository fetch above has
        // brought in the back end's change.
        assertTrue(await(streamFunction.getStreamData(streamId).toV2()).isLive)

        await(streamFunction.disposeStreamBroadcaster(streamId).toV2())
        // getStreamData's own fetch is not awaited and may land after the dispose: fetch again.
        await(repository.fetchStream(streamId))
        // Disposing must end the stream, which is what this waits for.
        val ended = awaitFirst(repository.observeStream(streamId)) { it.status == AmityStream.Status.ENDED }
        // An ended stream no longer exposes a broadcaster URL.
        assertNull(ended.broadcasterData?.url)
    }

    @Test
    fun refusedAndMissingStreams() {
        // Refused by the back end: a blank title, a thumbnail that does not exist.
        assertEquals(AmityError.INVALID_PARAMETER, AmityError.from(awaitError(repository.createVideoStream(" ", "", AmityBroadcastResolution.SD))))
        assertEquals(AmityError.ITEM_NOT_FOUND, AmityError.from(awaitError(repository.createVideoStream("Show", "", AmityBroadcastResolution.SD, "no-such-file"))))
        // A missing stream, and an empty id the SDK rejects itself.
        assertEquals(AmityError.ITEM_NOT_FOUND, AmityError.from(awaitError(repository.fetchStream("no-such-stream"))))
        // firstOrError turns the observable's first signal into a Single, so the empty id's error
        // reaches awaitError.
        assertEquals(AmityError.ITEM_NOT_FOUND, AmityError.from(awaitError(repository.observeStream("").firstOrError())))
        // Only its broadcaster may dispose a stream's URL.
        val others = backend.streams.create(backend.data.user(otherUser("other").userId), "Other show", "", "SD", null)
        // The other user's stream is made directly on the back end, so the signed-in broadcaster
        // does not own it.
        val streamFunction = AmityCoreClient.configuration.streamFunction
        assertEquals(AmityError.FORBIDDEN_ERROR, AmityError.from(awaitError(streamFunction.disposeStreamBroadcaster(others.streamId).toV2())))
    }

    private fun uploadThumbnail(): AmityImage {
        Robolectric.setupContentProvider(FileJobsTest.TestFiles::class.java, FileJobsTest.TestFiles.AUTHORITY)
        // A 64 by 36 RGB image, all pixels at their default value, encoded as PNG in memory.
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(64, 36, BufferedImage.TYPE_INT_RGB), "png", it) }
        File(FileJobsTest.TestFiles.dir, "thumbnail.png").writeBytes(png.toByteArray())
        val uri = Uri.parse("content://${FileJobsTest.TestFiles.AUTHORITY}/thumbnail.png")
        // Only the last emission of the transfer is kept. Its final state is cast to COMPLETE
        // below, so any other final state fails with a cast error.
        val result = await(AmityCoreClient.newFileRepository().uploadImage(uri).build().transfer().lastOrError())
        return (result as AmityUploadResult.COMPLETE<AmityImage>).file
    }

    /** Like waitUntil, for the session sync's longer delay. */
    private fun waitLong(what: String, condition: () -> Boolean) {
        // A 50-second deadline, above the session sync's 30-second maximum delay.
        val end = System.currentTimeMillis() + 50_000
        while (!condition()) {
            // Fails the test with the awaited thing's name once the deadline has passed.
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            // Runs the work posted to the main looper each round; the 100 ms sleep lets background
            // threads move on, giving about 500 rounds at most.
            ShadowLooper.idleMainLooper()
            Thread.sleep(100)
        }
    }
}
