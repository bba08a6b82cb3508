/*
 * Turns an image Uri into a stream of upload results: progress, completion, cancellation or error.
 * Builder collects the Uri, an optional upload id and a full-image flag, and
 * makeUploadServiceRequest starts the pipeline. rewriteImageFile copies the source into filesDir
 * and reads its EXIF orientation. fixOrientation then rotates or mirrors the decoded bitmap, and
 * saveMediaToCache writes it as a JPEG into the cache directory. That JPEG is uploaded; at 100
 * percent the response is parsed, stored in the user database and emitted as COMPLETE, while
 * deleteFile removes temporary files along the way.
 */
package com.elvivik.socialcloud.sdk.core.file

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.OpenableColumns
import co.amity.rxupload.extension.upload
import com.elvivik.socialcloud.sdk.core.error.AmityError
import com.elvivik.socialcloud.sdk.core.error.AmityException
import com.elvivik.socialcloud.sdk.log.AmityLog
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.util.AppContext
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.concurrent.CancellationException
import kotlin.ranges.coerceAtMost
import kotlin.Pair

/**
 * Instances come only from Builder, since the constructor is private.
 */
class AmityImageUploadService private constructor(
    private val uri: Uri,
    internal val uploadId: String?,
    private val isFullImage: Boolean,
) : AmityUploadService<AmityUploadResult<AmityImage>>() {
    /**
     * uri is lateinit, so calling build() before fileUri throws
     * UninitializedPropertyAccessException; uploadId stays null and isFullImage false unless set.
     */
    class Builder {
        private lateinit var uri: Uri
        private var uploadId: String? = null
        private var isFullImage: Boolean = false

        /**
         * Internal, so only code in this module can supply the source image.
         */
        internal fun fileUri(uri: Uri): Builder {
            this.uri = uri
            return this
        }

        fun uploadId(uploadId: String): Builder {
            this.uploadId = uploadId
            return this
        }

        fun isFullImage(isFullImage: Boolean): Builder {
            this.isFullImage = isFullImage
            return this
        }

        fun build(): AmityImageUploadService {
            return AmityImageUploadService(uri, uploadId, isFullImage)
        }
    }

    /**
     * isFullImage is the only parameter sent with the upload request.
     */
    override fun getUploadParams(): Map<String, Any> {
        return mapOf("isFullImage" to isFullImage)
    }

    /**
     * The upload adds no headers of its own.
     */
    override fun getUploadHeaders(): Map<String, Any> {
        return emptyMap()
    }

    override fun makeUploadServiceRequest(): Flowable<AmityUploadResult<AmityImage>> {
        return uploadContentUri(uri)
    }

    private fun uploadContentUri(uri: Uri): Flowable<AmityUploadResult<AmityImage>> {
        val context: Context = AppContext.get()

        // The rewritten file feeds flatMapPublisher, which turns the single file into a flow of
        // upload events; a failure before the upload starts is caught by the outer onErrorReturn
        // and becomes ERROR with AmityError.UNKNOWN.
        return rewriteImageFile(context, uri)
            .flatMapPublisher { file ->
                val imageUri = Uri.fromFile(file)

                // Uploads the cached JPEG to the api/v3/files path, passing the optional uploadId
                // along.
                imageUri.upload(
                    AppContext.get(), "api/v3/files",
                    getUploadHeaders(),
                    getUploadParams(),
                    uploadId
                )
                    .flatMap { fileProperties ->
                        if (fileProperties.progress == 100) {
                            // Once progress reaches 100 the local JPEG is removed, before the
                            // database write begins.
                            deleteFile(file)
                            // Parsing and the insert run on the io scheduler, and the result is
                            // delivered on the main thread.
                            Single.fromCallable {
                                val fileEntity = parseEkoFileEntity(fileProperties.responseBody)
                                val fileDao = UserDatabase.get().fileDao()
                                // apply mutates the parsed entity in place, so the stored row and
                                // the emitted value carry the same filePath.
                                val fileEntityWithCaching = fileEntity.apply { filePath = fileProperties.uri.path }
                                fileDao.insert(fileEntityWithCaching)
                                fileEntityWithCaching
                            }
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .flatMapPublisher {
                                    // COMPLETE pairs the server fileId with the local path and the
                                    // raw upload properties.
                                    return@flatMapPublisher Flowable.just<AmityUploadResult<AmityImage>>(
                                        AmityUploadResult.COMPLETE(
                                            AmityImage(it.fileId, it.filePath, fileProperties)
                                        ))
                                }
                        } else {
                            // Any progress other than 100 is reported as PROGRESS.
                            Flowable.just(
                                AmityUploadResult.PROGRESS(AmityUploadInfo(fileProperties))
                            )
                        }
                    }.onErrorReturn { throwable ->
                        val exception = parseErrorResponse(throwable.message)
                        // The temporary JPEG is removed on failure as well as on success.
                        deleteFile(file)
                        // A CancellationException maps to CANCELLED; any other error becomes ERROR
                        // with the parsed response.
                        if (throwable is CancellationException) AmityUploadResult.CANCELLED else AmityUploadResult.ERROR(exception)
                    }
            }.onErrorReturn { throwable ->
                AmityUploadResult.ERROR(
                    AmityException.create(
                        throwable.message, null, AmityError.UNKNOWN
                    )
                )
            }
    }

    /**
     * Copies the image behind [fileUri] into the app's files directory, reads its EXIF
     * orientation and saves an orientation-corrected JPEG copy to the cache directory.
     *
     * @param fileUri A [Uri] referring to the image data.
     * @return A [Single] emitting the cached image file.
     */
    private fun rewriteImageFile(context: Context, fileUri: Uri): Single<File> {

        // Emits the copied file together with its EXIF orientation, which is null when the
        // orientation could not be read.
        return Single.create<Pair<File, Int?>> { emitter ->
            var uri = fileUri
            // A Uri that is not a content Uri is treated as a file path and inserted into
            // MediaStore, so that a content Uri is available for the display-name query.
            if (uri.scheme != "content") {
                val inputFile = File(uri.path)
                try {
                    val imageContentUri =
                        MediaStore.Images.Media.insertImage(
                            AppContext.get()!!.contentResolver,
                            inputFile.absolutePath,
                            null,
                            null
                        )
                    uri = Uri.parse(imageContentUri)
                } catch (e: FileNotFoundException) {
                    emitter.onError(e)
                }
            }
            context.contentResolver.query(
                uri, null, null, null, null
            )?.let { returnCursor ->
                val nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                // Only the first row is read, and DISPLAY_NAME from it names the local copy.
                returnCursor.moveToFirst()
                val name = returnCursor.getString(nameIndex)
                try {
                    // Throws FileNotFoundException when the name would resolve outside filesDir;
                    // the outer catch turns that into an error.
                    val file = resolveInsideDirectory(context.filesDir, name)

                    var exifOrientation: Int? = null
                    try {
                        // On N and later, EXIF is read from the content stream; before N,
                        // ExifInterface needs a path, so the orientation is read again from the
                        // file once it has been copied below.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            exifOrientation = context.contentResolver.openInputStream(uri)?.let {
                                ExifInterface(it).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                                    ExifInterface.ORIENTATION_NORMAL)
                            }
                        } else {
                            exifOrientation = ExifInterface(file.absolutePath).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                                ExifInterface.ORIENTATION_NORMAL)
                        }

                    } catch (e: Exception) {
                        // orientation stays unknown
                    }

                    val inputStream = context.contentResolver.openInputStream(uri)
                    inputStream?.let {
                        val outputStream = FileOutputStream(file)
                        var read = 0
                        val maxBufferSize = 1 * 1024 * 1024
                        val bytesAvailable: Int = inputStream.available()

                        // Buffer size follows available(), capped at 1 MiB; e.g. 300000 available
                        // gives a 300000-byte buffer. A zero estimate falls back to the 1 MiB cap.
                        val bufferSize = if (bytesAvailable > 0) bytesAvailable.coerceAtMost(maxBufferSize) else maxBufferSize
                        val buffers = ByteArray(bufferSize)
                        // Loops until read returns -1 and writes only the bytes actually read, so
                        // a short final read does not copy stale buffer contents.
                        while (inputStream.read(buffers).also { read = it } != -1) {
                            outputStream.write(buffers, 0, read)
                        }
                        inputStream.close()
                        outputStream.close()

                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                            exifOrientation = try {
                                ExifInterface(file.absolutePath).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                                    ExifInterface.ORIENTATION_NORMAL)
                            } catch (e: Exception) {
                                null
                            }
                        }

                        // The success is emitted only after both streams are closed, so the file
                        // is complete when it is decoded downstream.
                        emitter.onSuccess(Pair(file, exifOrientation))
                    }
                } catch (t: Throwable) {
                    // Any failure in the copy is logged and forwarded, and finally still closes
                    // the cursor.
                    AmityLog.e("Exception " + t.message)
                    emitter.onError(t)
                } finally {
                    returnCursor.close()
                }
            }
        }.flatMap { (file, exifOrientation) ->
            val oBitmap = BitmapFactory.decodeFile(file.absolutePath)
            // The filesDir copy is deleted right after decoding, so only the cached JPEG remains.
            deleteFile(file)

            var rBitmap: Bitmap? = null
            if (exifOrientation != null) {
                // When fixOrientation returns null, the decoded bitmap is kept.
                rBitmap = fixOrientation(oBitmap, exifOrientation) ?: oBitmap

            } else rBitmap = oBitmap

            rBitmap?.let {
                return@flatMap saveMediaToCache(context, it)
            }

            saveMediaToCache(context, oBitmap)
        }
    }

    /**
     * Keeps only the last path segment of name; for example, "../x.jpg" becomes "x.jpg". It then
     * checks that the canonical path still lies under baseDir.
     */
    private fun resolveInsideDirectory(baseDir: File, name: String): File {
        val file = File(baseDir, File(name).name)
        // The trailing separator stops a sibling directory such as /data/files2 from matching the
        // base /data/files.
        val basePath = baseDir.canonicalPath + File.separator
        if (!file.canonicalPath.startsWith(basePath)) {
            throw FileNotFoundException("Invalid file name: $name")
        }
        return file
    }

    /**
     * Maps each EXIF orientation to a matrix and draws a new bitmap with it; NORMAL and
     * unrecognised values return the input unchanged.
     */
    private fun fixOrientation(bitmap: Bitmap, exifOrientation: Int?): Bitmap? {
        try {
            var nBitmap: Bitmap? = null
            var matrix: Matrix? = null
            matrix = Matrix()

            when (exifOrientation) {
                ExifInterface.ORIENTATION_NORMAL -> return bitmap //do nothing
                ExifInterface.ORIENTATION_ROTATE_90 -> matrix.setRotate(90f)
                ExifInterface.ORIENTATION_ROTATE_180 -> matrix.setRotate(180f)
                // A 270 degree rotation is expressed as -90 degrees.
                ExifInterface.ORIENTATION_ROTATE_270 -> matrix.setRotate(-90f)
                ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.setScale(-1f, 1f)
                // A vertical flip is built as a 180 degree rotation followed by a horizontal
                // mirror.
                ExifInterface.ORIENTATION_FLIP_VERTICAL -> {
                    matrix.setRotate(180f)
                    matrix.postScale(-1f, 1f)
                }
                // TRANSPOSE is a 90 degree rotation followed by a horizontal mirror, and
                // TRANSVERSE below uses -90 degrees in the same way.
                ExifInterface.ORIENTATION_TRANSPOSE -> {
                    matrix.setRotate(90f)
                    matrix.postScale(-1f, 1f)
                }
                ExifInterface.ORIENTATION_TRANSVERSE -> {
                    matrix.setRotate(-90f)
                    matrix.postScale(-1f, 1f)
                }
                else -> return bitmap //do nothing
            }

            // Passing true filters the pixels while the matrix transforms them.
            nBitmap = Bitmap.createBitmap(
                bitmap,
                0,
                0,
                bitmap.width,
                bitmap.height,
                matrix,
                true
            )

            // The source bitmap is recycled, so callers must use only the returned bitmap after a
            // transform.
            bitmap.recycle()

            return nBitmap
        } catch (e: Exception) {
            AmityLog.e("Fail to rotate image with exception: " + e.message)
            return bitmap
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 to a cache file named from the current time in
     * milliseconds.
     */
    private fun saveMediaToCache(
        context: Context,
        bitmap: Bitmap
    ): Single<File> {
        return Single.create { emitter ->
            try {
                val outStream: FileOutputStream
                val fileName =
                    "img_cache_" + System.currentTimeMillis() + ".jpg"

                val outFile: File
                // Both branches produce the same path inside cacheDir.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    outFile = File(context.cacheDir.absolutePath + File.separator + fileName)
                } else {
                    outFile = File(context.cacheDir, fileName)
                }

                outStream = FileOutputStream(outFile)

                outStream.use { os ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os)
                }

                outStream.close()

                // The Single succeeds with the written file, and any exception is logged and
                // emitted as an error.
                emitter.onSuccess(outFile)
            } catch (t: Throwable) {
                AmityLog.e("error: $t")
                emitter.onError(t)
            }
        }
    }

    /**
     * Does nothing if the file is already gone, and the result of delete is ignored.
     */
    internal fun deleteFile(file: File) {
        if (file.exists()) {
            file.delete()
        }
    }
}
