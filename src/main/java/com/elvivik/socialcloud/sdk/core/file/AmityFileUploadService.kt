/*
 * Uploads one file URI to the files endpoint and reports it as a stream of AmityUploadResult
 * values. A Builder collects the URI and an optional upload id before build. Each update below 100
 * percent becomes PROGRESS; at 100 the response is parsed into a file entity, stored in the user
 * database, and emitted as COMPLETE. Any error ends the stream with one CANCELLED or ERROR item
 * rather than an error signal.
 */
package com.elvivik.socialcloud.sdk.core.file

import android.net.Uri
import co.amity.rxupload.extension.upload
import com.elvivik.socialcloud.sdk.core.AmityFile
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.util.AppContext
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CancellationException

/**
 * Service for uploading single files
 */
class AmityFileUploadService private constructor(
    val uri: Uri,
    val uploadId: String?
) : AmityUploadService<AmityUploadResult<AmityFile>>() {

    override fun getUploadParams(): Map<String, Any> = emptyMap()

    override fun getUploadHeaders(): Map<String, Any> = emptyMap()

    override fun makeUploadServiceRequest(): Flowable<AmityUploadResult<AmityFile>> {
        val context = AppContext.get()
        val file = uri
        val url = "api/v3/files"
        return file.upload(
            context,
            url,
            getUploadHeaders(),
            getUploadParams(),
            uploadId
        )
            .flatMap { fileProps ->
                if (fileProps.progress == 100) {
                    // Deferring the parse and insert until subscription lets the database work run
                    // on Schedulers.io(), with the result delivered on the main thread.
                    Single.fromCallable {
                        val fileEntity = parseEkoFileEntity(fileProps.responseBody)

                        val fileDao = UserDatabase.get().fileDao()
                        // The path is set before insert so the stored row and the emitted
                        // AmityFile both carry it.
                        fileEntity.filePath = fileProps.uri.path
                        fileDao.insert(fileEntity)
                        return@fromCallable fileEntity
                    }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMapPublisher { file ->
                            Flowable.just(AmityUploadResult.COMPLETE(AmityFile(file.fileId, file.filePath, fileProps)))
                        }
                } else {
                    Flowable.just(AmityUploadResult.PROGRESS(AmityUploadInfo(fileProps)))
                }
            }
            .onErrorReturn { error ->
                val ekoError = parseErrorResponse(error.message)
                // The error message is parsed in every case, but only ERROR uses it.
                return@onErrorReturn if (error is CancellationException) AmityUploadResult.CANCELLED else AmityUploadResult.ERROR(ekoError)
            }
    }

    class Builder {
        private lateinit var uri: Uri
        private var uploadId: String? = null
        internal fun fileUri(uri: Uri): Builder {
            this.uri = uri
            return this
        }
        fun uploadId(uploadId: String): Builder {
            this.uploadId = uploadId
            return this
        }
        /**
         * Because uri is lateinit, calling build() before fileUri throws
         * UninitializedPropertyAccessException.
         */
        fun build(): AmityFileUploadService {
            return AmityFileUploadService(uri, uploadId)
        }
    }
}
