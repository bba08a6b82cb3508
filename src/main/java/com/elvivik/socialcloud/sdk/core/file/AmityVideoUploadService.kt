/*
 * Uploads a video from a content Uri after local duration and size checks, and turns the upload
 * library's progress stream into AmityUploadResult events. When progress reaches 100, the server
 * response is parsed, stored in the file table with the local path, and emitted as COMPLETE.
 * Earlier ticks become PROGRESS. Failures end the stream with a CANCELLED or ERROR item instead of
 * an onError signal. Instances come from the nested Builder.
 */
package com.elvivik.socialcloud.sdk.core.file

import android.net.Uri
import android.media.MediaPlayer

import co.amity.rxupload.extension.upload

import com.elvivik.socialcloud.sdk.core.AmityVideo
import com.elvivik.socialcloud.sdk.core.error.AmityError
import com.elvivik.socialcloud.sdk.core.error.AmityException
import com.syvavia.ekosdk.AmityContentFeedType
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.util.AppContext

import io.reactivex.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import org.joda.time.Duration
import java.util.concurrent.CancellationException

private const val UPLOAD_VIDEO_PATH = "api/v4/videos"

private const val MULTIPART_DATA_KEY = "files"

/**
 * Two hours in milliseconds, which is 7,200,000. A duration exactly equal to it still passes.
 */
private val MAX_DURATION = Duration.standardHours(2).millis

/**
 * Compared as a Double against the byte length, so 1,000,000,000 bytes passes and 1,000,000,001
 * fails.
 */
private const val MAX_SIZE = 1e+9 //max Size is 1 GB

class AmityVideoUploadService private constructor(val uri: Uri, val uploadId: String?, val feedType: AmityContentFeedType? = null) :
    AmityUploadService<AmityUploadResult<AmityVideo>>() {

    /**
     * With a feed type, this is one entry keyed by AmityContentFeedType.apiKey holding that type's
     * apiKey. Without a feed type, no params are sent.
     */
    override fun getUploadParams(): UploadParams =
        (feedType?.run { mapOf(AmityContentFeedType.apiKey to this.apiKey) }).orEmpty()

    override fun getUploadHeaders(): UploadHeaders =
        emptyMap()

    override fun makeUploadServiceRequest(): Flowable<AmityUploadResult<AmityVideo>> {

        val contentResolver = AppContext.get().contentResolver

        val isValidDurationTime = try {
            val mp = MediaPlayer.create(AppContext.get(), uri)
            // create returns null when the media cannot be prepared. The duration then falls back
            // to 0 and passes the check.
            val duration = mp?.duration?.toLong() ?: 0
            mp?.reset()
            mp?.release()
            if (duration <= MAX_DURATION) {
                true
            } else {
                false
            }
        } catch (e: Exception) {
            true // duration could not be read; treat it as valid
        }

        // If the descriptor cannot be opened, the size is null, and the check below treats that as
        // invalid.
        val isValidSize = contentResolver.openAssetFileDescriptor(uri, "r")?.use { it.length }.let { size ->
            if (size != null) {
                if (size <= MAX_SIZE) {
                    true
                } else {
                    false
                }
            } else {
                null
            }
        }


        if (isValidDurationTime && ((isValidSize != null && isValidSize))) {
            return uri.upload(
                AppContext.get(),
                UPLOAD_VIDEO_PATH,
                getUploadHeaders(),
                getUploadParams(),
                uploadId,
                MULTIPART_DATA_KEY
            )
                .flatMap { fileProps ->
                    if (fileProps.progress == 100) {
                        Single
                            .fromCallable {
                                val fileEntity = parseEkoFileEntity(fileProps.responseBody)
                                // Runs on the io scheduler because of subscribeOn. The entity gets
                                // the local Uri path before it is saved and emitted.
                                UserDatabase.get().fileDao().insert(with(fileEntity) {
                                    filePath = fileProps.uri.path
                                    this
                                })
                                fileEntity
                            }
                            .subscribeOn(Schedulers.io())
                            .flatMapPublisher {
                                Flowable.just(
                                    AmityUploadResult.COMPLETE(
                                        AmityVideo(
                                            id = it.fileId,
                                            path = it.filePath,
                                            fileProperties = fileProps
                                        )
                                    )
                                )
                            }
                    } else {
                        // Only values below 100 reach this branch, so the final tick yields
                        // COMPLETE rather than PROGRESS.
                        Flowable.just(AmityUploadResult.PROGRESS(AmityUploadInfo(fileProps)))
                    }
                }.onErrorReturn {
                    // Because of onErrorReturn, the stream completes after this one item. Only a
                    // CancellationException maps to CANCELLED.
                    if (it is CancellationException) AmityUploadResult.CANCELLED else AmityUploadResult.ERROR(parseErrorResponse(it.message))
                }
        } else {
            // Reached for a too long video, a too large file or an unknown size alike. One ERROR
            // item is emitted and no upload starts.
            return Flowable.just(
                AmityUploadResult.ERROR(
                    AmityException.create(
                        message = "File size exceeded!",
                        code = AmityError.FILE_SIZE_EXCEEDED
                    )
                )
            )
        }
    }


    class Builder {
        private lateinit var uri: Uri
        private var uploadId: String? = null
        private var feedType: AmityContentFeedType? = null

        fun uploadId(uploadId: String) = apply { this.uploadId = uploadId }

        fun feedType(feedType: AmityContentFeedType) = apply { this.feedType = feedType }

        internal fun fileUri(uri: Uri) = apply { this.uri = uri }

        /**
         * fileUri must be called first, or reading the lateinit uri throws
         * UninitializedPropertyAccessException. Since fileUri is internal, only code in this
         * module can set it.
         */
        fun build() = AmityVideoUploadService(uri, uploadId, feedType)
    }
}
