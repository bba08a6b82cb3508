/*
 * Tests file uploads end to end: files are written to a temporary folder and served by content Uri
 * through the nested provider, uploaded through the file repository, then fetched back by URL and
 * compared. Each transfer emits progress results and then one final result (complete, error or
 * cancelled), and the tests read either the whole list or just the last. Following and cancelling
 * go by upload id through getUploadInfo and cancelUpload, subscribed before the upload starts.
 * MessageJobsTest reuses the same provider and folder for message attachments.
 */
package com.elvivik.socialcloud.sdk.core.file

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import com.elvivik.socialcloud.sdk.AmityCoreClient
import com.elvivik.socialcloud.sdk.StandInTest
import com.elvivik.socialcloud.sdk.core.AmityFile
import com.elvivik.socialcloud.sdk.core.AmityVideo
import com.elvivik.socialcloud.sdk.core.error.AmityError
import com.syvavia.ekosdk.AmityContentFeedType
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URL
import java.nio.file.Files
import java.util.concurrent.CopyOnWriteArrayList
import javax.imageio.ImageIO
import kotlin.random.Random

/**
 * Uploads through [AmityFileRepository] to the stand-in back end, following and cancelling them,
 * and reading the stored files back by their URLs.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FileJobsTest : StandInTest() {

    /**
     * Serves the test's files by content Uri, as a file picker's provider gives them to an app.
     */
    class TestFiles : ContentProvider() {
        /**
         * Nothing to set up; the provider reads files from dir on demand.
         */
        override fun onCreate() = true

        /**
         * Answers the name and size lookups that the SDK makes for a Uri, in a single row; for a
         * 100,000-byte notes.txt the default columns give ["notes.txt", 100000]. Any requested
         * column other than SIZE gets the name.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
            val file = file(uri)
            val columns = projection ?: arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)
            return MatrixCursor(columns).apply {
                addRow(columns.map { if (it == OpenableColumns.SIZE) file.length() else file.name })
            }
        }

        /**
         * Mime type by extension; an extension not in TYPES gives null.
         */
        override fun getType(uri: Uri): String? = TYPES[file(uri).extension]

        /**
         * Always opens read-only, whatever mode is asked for; a missing file makes open throw,
         * which is how the gone.txt case fails.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY)

        /**
         * Writes are not supported: insert gives null and delete and update change nothing.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

        /**
         * The Uri's last segment is the file name inside dir; a Uri with no path segment throws
         * here.
         */
        private fun file(uri: Uri) = File(dir, uri.lastPathSegment!!)

        companion object {
            const val AUTHORITY = "com.elvivik.socialcloud.sdk.test.files"
            // Created once per JVM on first use and shared by every test that writes files, so
            // names written by one test stay there for later ones.
            val dir: File by lazy { Files.createTempDirectory("test-files").toFile() }
            private val TYPES = mapOf("txt" to "text/plain", "png" to "image/png", "m4a" to "audio/mp4", "mp4" to "video/mp4")
        }
    }

    /**
     * A getter, so the repository is asked for after login has run.
     */
    private val repository get() = AmityCoreClient.newFileRepository()

    @Before
    fun signIn() {
        // Registered before each test so content Uris resolve in the test's Robolectric
        // environment.
        Robolectric.setupContentProvider(TestFiles::class.java, TestFiles.AUTHORITY)
        login("uploader", "Uploader")
    }

    @Test
    fun uploadFileReportsProgressAndReadsBack() {
        val bytes = Random.nextBytes(100_000)
        // toList gathers every emission: progress results first, then the final COMPLETE.
        val results = await(repository.uploadFile(testFile("notes.txt", bytes)).build().transfer().toList())

        // Everything but the last result is cast to PROGRESS, so any other result before the end
        // fails the test with a cast error.
        val progress = results.dropLast(1).map { (it as AmityUploadResult.PROGRESS).uploadInfo.progressPercentage }
        // At least three progress values, each no lower than the one before.
        assertTrue("progress $progress", progress.size > 2 && progress.zipWithNext().all { (a, b) -> a <= b })
        val file = (results.last() as AmityUploadResult.COMPLETE<AmityFile>).file
        assertEquals("notes.txt", file.fileName)
        assertEquals("text/plain", file.mimeType)
        assertEquals(100_000, file.fileSize)
        assertEquals("txt", file.fileExtension)
        assertEquals(100, file.progressPercentage)
        assertArrayEquals(bytes, download(file.url!!))
    }

    @Test
    fun uploadImageReadsBackInItsSizes() {
        // An 800 by 400 image with its left 400 by 400 square orange and the rest black.
        val image = BufferedImage(800, 400, BufferedImage.TYPE_INT_RGB).apply {
            createGraphics().apply { color = Color.ORANGE; fillRect(0, 0, 400, 400); dispose() }
        }
        val png = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        val results = await(repository.uploadImage(testFile("photo.png", png)).isFullImage(true).build().transfer().toList())

        val uploaded = (results.last() as AmityUploadResult.COMPLETE<AmityImage>).file
        assertEquals(800, uploaded.width)
        assertEquals(400, uploaded.height)
        assertEquals(true, uploaded.isFullImage)
        // Sent as PNG but stored as JPEG, since the SDK re-encodes images before upload.
        assertEquals("image/jpeg", uploaded.mimeType)
        // The SDK uploads the image re-encoded; each size reads back as an image of that size.
        val sizes = AmityImage.Size.values().associateWith { size ->
            ImageIO.read(ByteArrayInputStream(download(uploaded.getUrl(size)))).let { it.width to it.height }
        }
        // Every size keeps the 2:1 ratio: small 160 by 80, medium 600 by 300, and large and full
        // stay at the original 800 by 400.
        assertEquals(mapOf(AmityImage.Size.SMALL to (160 to 80), AmityImage.Size.MEDIUM to (600 to 300),
            AmityImage.Size.LARGE to (800 to 400), AmityImage.Size.FULL to (800 to 400)), sizes)
        // JPEG is lossy, so only the top four bits of each colour channel are compared, at a pixel
        // inside the orange square.
        assertEquals(Color.ORANGE.rgb and 0xf0f0f0, ImageIO.read(URL(uploaded.url)).getRGB(10, 10) and 0xf0f0f0)
    }

    @Test
    fun uploadAudioAndVideos() {
        val audioBytes = Random.nextBytes(30_000)
        // lastOrError keeps only the final result, which must be COMPLETE for the cast.
        val audio = await(repository.uploadAudio(testFile("voice.m4a", audioBytes)).build().transfer().lastOrError())
        val audioFile = (audio as AmityUploadResult.COMPLETE<AmityAudio>).file
        assertEquals("voice.m4a", audioFile.fileName)
        assertEquals("audio/mp4", audioFile.mimeType)
        assertEquals(30_000, audioFile.fileSize)
        assertArrayEquals(audioBytes, download(audioFile.url!!))

        val clipBytes = Random.nextBytes(50_000)
        val clip = await(repository.uploadVideo(testFile("clip.mp4", clipBytes), AmityContentFeedType.CLIP)
            .build().transfer().lastOrError())
        val clipVideo = (clip as AmityUploadResult.COMPLETE<AmityVideo>).file
        assertEquals("clip.mp4", clipVideo.fileName)
        assertEquals("video/mp4", clipVideo.mimeType)
        assertEquals(50_000, clipVideo.fileSize)
        // For a video the plain url and getVideoUrl give the same address.
        assertEquals(clipVideo.url, clipVideo.getVideoUrl())
        assertArrayEquals(clipBytes, download(clipVideo.getVideoUrl()!!))

        // Without a feed type the video is stored the same way.
        val plainBytes = Random.nextBytes(20_000)
        // The overload without a feed type is deprecated; the warning is suppressed for this call.
        @Suppress("DEPRECATION")
        val plain = await(repository.uploadVideo(testFile("plain.mp4", plainBytes)).build().transfer().lastOrError())
        val plainVideo = (plain as AmityUploadResult.COMPLETE<AmityVideo>).file
        // The second video gets its own file id rather than reusing the clip's.
        assertFalse(plainVideo.fileId == clipVideo.fileId)
        assertArrayEquals(plainBytes, download(plainVideo.url!!))
    }

    @Test
    fun followAndCancelUploads() {
        // Followed by its id, an upload reports its progress up to 100.
        val followed = CopyOnWriteArrayList<Int>()
        // Subscribed before the upload starts, so it sees progress for the id "followed" from the
        // beginning.
        val following = repository.getUploadInfo("followed").subscribe { followed += it.progressPercentage }
        val done = await(repository.uploadFile(testFile("report.txt", Random.nextBytes(200_000))).uploadId("followed")
            .build().transfer().subscribeOn(Schedulers.io()).lastOrError())
        assertTrue(done is AmityUploadResult.COMPLETE)
        // Progress events can land after the transfer's final result, so the test waits for 100
        // before checking the sequence.
        waitUntil("progress up to 100") { followed.lastOrNull() == 100 }
        assertTrue("progress $followed", followed.size > 3 && followed.zipWithNext().all { (a, b) -> a <= b })
        following.dispose()

        // Cancelled by its id once it reports progress, the upload ends as cancelled.
        val cancelling = repository.getUploadInfo("cancelled").filter { it.progressPercentage > 0 }.firstElement()
            .subscribe { repository.cancelUpload("cancelled") }
        val cancelled = await(repository.uploadFile(testFile("big.txt", Random.nextBytes(2_000_000))).uploadId("cancelled")
            .build().transfer().subscribeOn(Schedulers.io()).lastOrError())
        assertEquals(AmityUploadResult.CANCELLED, cancelled)
        // firstElement completes after that one value, which disposes the subscription.
        assertTrue(cancelling.isDisposed)
    }

    @Test
    fun uploadFaults() {
        // The back end refuses an empty file and one over its size limit.
        val empty = await(repository.uploadFile(testFile("empty.txt", ByteArray(0))).build().transfer().lastOrError())
        assertEquals(AmityError.INVALID_PARAMETER, AmityError.from((empty as AmityUploadResult.ERROR).error))
        // Lowered to 1,000 bytes so the 2,000-byte audio below is over the limit.
        backend.files.maximumFileSize = 1_000
        // finally raises the limit again even if the assertion fails, so the lowered value does
        // not carry on past this check.
        try {
            val large = await(repository.uploadAudio(testFile("long.m4a", ByteArray(2_000))).build().transfer().lastOrError())
            assertEquals(AmityError.FILE_SIZE_EXCEEDED, AmityError.from((large as AmityUploadResult.ERROR).error))
        } finally {
            backend.files.maximumFileSize = 1_073_741_824L
        }
        // It takes no text as a video.
        val notVideo = await(repository.uploadVideo(testFile("notes.txt", "text".toByteArray()), AmityContentFeedType.POST)
            .build().transfer().lastOrError())
        assertEquals(AmityError.INVALID_PARAMETER, AmityError.from((notVideo as AmityUploadResult.ERROR).error))

        // A file that is gone, and an image that does not decode, fail on the device.
        val gone = await(repository.uploadFile(Uri.parse("content://${TestFiles.AUTHORITY}/gone.txt")).build().transfer().lastOrError())
        assertEquals(AmityError.UNKNOWN, AmityError.from((gone as AmityUploadResult.ERROR).error))
        val notImage = await(repository.uploadImage(testFile("broken.png", "not an image".toByteArray())).build().transfer().lastOrError())
        assertEquals(AmityError.UNKNOWN, AmityError.from((notImage as AmityUploadResult.ERROR).error))
    }

    /**
     * Writes the bytes into the provider's folder, replacing any file with the same name, and
     * returns the Uri that serves it.
     */
    private fun testFile(name: String, bytes: ByteArray): Uri {
        File(TestFiles.dir, name).writeBytes(bytes)
        return Uri.parse("content://${TestFiles.AUTHORITY}/$name")
    }

    /**
     * Reads the whole response into memory, closing the stream afterwards.
     */
    private fun download(url: String): ByteArray = URL(url).openStream().use { it.readBytes() }
}
