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
import com.syvavia.ekosdk.AmityVideoResolution
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
        override fun onCreate() = true

        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
            val file = file(uri)
            val columns = projection ?: arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)
            return MatrixCursor(columns).apply {
                addRow(columns.map { if (it == OpenableColumns.SIZE) file.length() else file.name })
            }
        }

        override fun getType(uri: Uri): String? = TYPES[file(uri).extension]

        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY)

        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

        private fun file(uri: Uri) = File(dir, uri.lastPathSegment!!)

        companion object {
            const val AUTHORITY = "com.elvivik.socialcloud.sdk.test.files"
            val dir: File by lazy { Files.createTempDirectory("test-files").toFile() }
            private val TYPES = mapOf("txt" to "text/plain", "png" to "image/png", "m4a" to "audio/mp4", "mp4" to "video/mp4")
        }
    }

    private val repository get() = AmityCoreClient.newFileRepository()

    @Before
    fun signIn() {
        Robolectric.setupContentProvider(TestFiles::class.java, TestFiles.AUTHORITY)
        login("uploader", "Uploader")
    }

    @Test
    fun uploadFileReportsProgressAndReadsBack() {
        val bytes = Random.nextBytes(100_000)
        val results = await(repository.uploadFile(testFile("notes.txt", bytes)).build().transfer().toList())

        val progress = results.dropLast(1).map { (it as AmityUploadResult.PROGRESS).uploadInfo.progressPercentage }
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
        val image = BufferedImage(800, 400, BufferedImage.TYPE_INT_RGB).apply {
            createGraphics().apply { color = Color.ORANGE; fillRect(0, 0, 400, 400); dispose() }
        }
        val png = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        val results = await(repository.uploadImage(testFile("photo.png", png)).isFullImage(true).build().transfer().toList())

        val uploaded = (results.last() as AmityUploadResult.COMPLETE<AmityImage>).file
        assertEquals(800, uploaded.width)
        assertEquals(400, uploaded.height)
        assertEquals(true, uploaded.isFullImage)
        assertEquals("image/jpeg", uploaded.mimeType)
        // The SDK uploads the image re-encoded; each size reads back as an image of that size.
        val sizes = AmityImage.Size.values().associateWith { size ->
            ImageIO.read(ByteArrayInputStream(download(uploaded.getUrl(size)))).let { it.width to it.height }
        }
        assertEquals(mapOf(AmityImage.Size.SMALL to (160 to 80), AmityImage.Size.MEDIUM to (600 to 300),
            AmityImage.Size.LARGE to (800 to 400), AmityImage.Size.FULL to (800 to 400)), sizes)
        assertEquals(Color.ORANGE.rgb and 0xf0f0f0, ImageIO.read(URL(uploaded.url)).getRGB(10, 10) and 0xf0f0f0)
    }

    @Test
    fun uploadAudioAndVideos() {
        val audioBytes = Random.nextBytes(30_000)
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
        assertEquals(clipVideo.url, clipVideo.getVideoUrl())
        assertArrayEquals(clipBytes, download(clipVideo.getVideoUrl()!!))

        // Without a feed type the video is stored the same way.
        val plainBytes = Random.nextBytes(20_000)
        @Suppress("DEPRECATION")
        val plain = await(repository.uploadVideo(testFile("plain.mp4", plainBytes)).build().transfer().lastOrError())
        val plainVideo = (plain as AmityUploadResult.COMPLETE<AmityVideo>).file
        assertFalse(plainVideo.fileId == clipVideo.fileId)
        assertArrayEquals(plainBytes, download(plainVideo.url!!))
    }

    private fun testFile(name: String, bytes: ByteArray): Uri {
        File(TestFiles.dir, name).writeBytes(bytes)
        return Uri.parse("content://${TestFiles.AUTHORITY}/$name")
    }

    private fun download(url: String): ByteArray = URL(url).openStream().use { it.readBytes() }
}
