/*
 * Uploads an audio Uri to the "api/v3/files" endpoint and turns the upload's progress stream into
 * AmityUploadResult items. Updates below 100 percent become PROGRESS. At 100 percent the response
 * body is parsed into a file entity, which is saved through the user database's file DAO along
 * with the local path and then emitted as COMPLETE with an AmityAudio. Failures become one
 * CANCELLED or ERROR item. Instances come from Builder, and fileUri must be set before build is
 * called.
 */
package com.elvivik.socialcloud.sdk.core.file

import android.net.Uri
import co.amity.rxupload.extension.upload
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.util.AppContext
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CancellationException

/**
 * AmityAudioUploadService is responsible for uploading audio to Amity uploader
 */
class AmityAudioUploadService private constructor(
    val uri: Uri,
    val uploadId: String?
) : AmityUploadService<AmityUploadResult<AmityAudio>>() {

    /**
     * The upload runs on the io scheduler, and every result reaches subscribers on the Android
     * main thread.
     */
    override fun makeUploadServiceRequest(): Flowable<AmityUploadResult<AmityAudio>> {
        return uri.upload(
            AppContext.get(),
            "api/v3/files",
            getUploadHeaders(),
            getUploadParams(),
            uploadId
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                // Only the 100 percent update is treated as finished, so the response body is
                // parsed just once, on that update.
                if (it.progress == 100) {
                    Single.fromCallable {
                        // The parsing and the database insert run inside fromCallable on the io
                        // scheduler, so the disk work stays off the main thread.
                        parseEkoFileEntity(it.responseBody)
                            .also { ekoFile ->
                                val ekoFileDao = UserDatabase.get().fileDao()
                                // Stores the path of the uploaded Uri on the entity, so the saved
                                // record and the AmityAudio built below both carry the local file
                                // path.
                                ekoFile.filePath = it.uri.path
                                ekoFileDao.insert(ekoFile)
                            }
                    }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMapPublisher { ekoFile ->
                            Flowable.just(
                                AmityUploadResult.COMPLETE(
                                    AmityAudio(
                                        ekoFile.fileId,
                                        ekoFile.filePath,
                                        it
                                    )
                                )
                            )
                        }
                } else {
                    // Any update below 100 percent is wrapped as PROGRESS with its upload info.
                    Flowable.just(AmityUploadResult.PROGRESS(AmityUploadInfo(it)))
                }
            }
            .onErrorReturn {
                // onErrorReturn turns any failure into a final result item and then ends the
                // stream normally, so subscribers see CANCELLED or ERROR as data instead of an
                // error signal.
                if (it is CancellationException) AmityUploadResult.CANCELLED else AmityUploadResult.ERROR(parseErrorResponse(it.message))
            }
    }

    /**
     * No extra form parameters are sent with the upload.
     */
    override fun getUploadParams(): Map<String, Any> {
        return mapOf()
    }

    /**
     * No extra headers are sent with the upload.
     */
    override fun getUploadHeaders(): Map<String, Any> {
        return mapOf()
    }

    class Builder {

        /**
         * If build is called before fileUri, reading this lateinit field throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var uri: Uri
        /**
         * Stays null unless uploadId is called, and is passed to the upload as is.
         */
        private var uploadId: String? = null

        /**
         * Internal, so only code inside this module can set the file to upload.
         */
        internal fun fileUri(uri: Uri) = apply { this.uri = uri }

        fun uploadId(uploadId: String) = apply { this.uploadId = uploadId }

        fun build(): AmityAudioUploadService {
            return AmityAudioUploadService(uri, uploadId)
        }
    }
}
