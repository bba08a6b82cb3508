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

    private fun testFile(name: String, bytes: ByteArray): Uri {
        File(TestFiles.dir, name).writeBytes(bytes)
        return Uri.parse("content://${TestFiles.AUTHORITY}/$name")
    }

    private fun download(url: String): ByteArray = URL(url).openStream().use { it.readBytes() }
}
