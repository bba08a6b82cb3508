/*
 * Reads cached file records from the user database as typed image, file, audio or video models,
 * and starts, cancels or inspects uploads keyed by an upload id. The four getters block the
 * calling thread until a database read on the IO scheduler finishes. They return null when the
 * properties mapper yields nothing. Each upload method builds a new service per call and passes
 * its transfer stream through toV3. cancelUpload and getUploadInfo refer to an upload by the same
 * id given to an upload method.
 */
package com.elvivik.socialcloud.sdk.core.data.file

import android.net.Uri

import co.amity.rxupload.RxUploadService

import com.elvivik.socialcloud.sdk.core.AmityFile
import com.elvivik.socialcloud.sdk.core.AmityVideo
import com.elvivik.socialcloud.sdk.core.file.AmityAudio
import com.elvivik.socialcloud.sdk.core.file.AmityAudioUploadService
import com.elvivik.socialcloud.sdk.core.file.AmityFileUploadService
import com.elvivik.socialcloud.sdk.core.file.AmityImage
import com.elvivik.socialcloud.sdk.core.file.AmityImageUploadService
import com.elvivik.socialcloud.sdk.core.file.AmityUploadInfo
import com.elvivik.socialcloud.sdk.core.file.AmityUploadResult
import com.elvivik.socialcloud.sdk.core.file.AmityVideoUploadService
import com.syvavia.core.utils.toV3
import com.syvavia.ekosdk.AmityContentFeedType
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.mapper.AmityFilePropertiesMapper

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers

internal class FileRepository {

    fun getImage(fileId: String): AmityImage? {
        // Captured and assigned inside the lambda below, so it stays null unless properties were
        // mapped.
        var result: AmityImage? = null

        // blockingAwait holds the caller until the IO-thread read completes and rethrows any error
        // from it, so calling this from a thread that must not block will stall that thread.
        Completable.fromCallable {
            val fileDao = UserDatabase.get().fileDao()
            val fileEntity = fileDao.getByIdNow(fileId)
            val fileProperties = AmityFilePropertiesMapper().map(fileEntity)
            // The !! below assumes the entity is non-null whenever properties are non-null; if the
            // mapper ever returned properties for a missing entity, the !! would throw.
            if (fileProperties != null) {
                result = AmityImage(
                    id = fileId,
                    path = fileEntity!!.filePath,
                    fileProperties = fileProperties
                )
            }
        }.subscribeOn(Schedulers.io()).blockingAwait()

        return result
    }

    fun getFile(fileId: String): AmityFile? {
        // Same blocking lookup as getImage, but wraps the record as an AmityFile.
        var result: AmityFile? = null

        Completable.fromCallable {
            val fileDao = UserDatabase.get().fileDao()
            val fileEntity = fileDao.getByIdNow(fileId)
            val fileProperties = AmityFilePropertiesMapper().map(fileEntity)
            if (fileProperties != null) {
                result = AmityFile(
                    id = fileId,
                    path = fileEntity!!.filePath,
                    fileProperties = fileProperties
                )
            }
        }.subscribeOn(Schedulers.io()).blockingAwait()

        return result
    }

    /**
     * Same blocking lookup as getImage, but wraps the record as an AmityAudio.
     */
    fun getAudio(fileId: String): AmityAudio? {
        var result: AmityAudio? = null

        Completable.fromCallable {
            val fileDao = UserDatabase.get().fileDao()
            val fileEntity = fileDao.getByIdNow(fileId)
            val fileProperties = AmityFilePropertiesMapper().map(fileEntity)
            if (fileProperties != null) {
                result = AmityAudio(
                    id = fileId,
                    path = fileEntity!!.filePath,
                    fileProperties = fileProperties
                )
            }
        }.subscribeOn(Schedulers.io()).blockingAwait()

        return result
    }

    /**
     * Same blocking lookup as getImage, but wraps the record as an AmityVideo.
     */
    fun getVideo(fileId: String): AmityVideo? {
        var result: AmityVideo? = null

        Completable.fromCallable {
            val fileDao = UserDatabase.get().fileDao()
            val fileEntity = fileDao.getByIdNow(fileId)
            val fileProperties = AmityFilePropertiesMapper().map(fileEntity)
            if (fileProperties != null) {
                result = AmityVideo(
                    id = fileId,
                    path = fileEntity!!.filePath,
                    fileProperties = fileProperties
                )
            }
        }.subscribeOn(Schedulers.io()).blockingAwait()

        return result
    }

    /**
     * Only the image upload sets isFullImage(true); the other upload builders pass no such flag.
     */
    fun uploadImage(uploadId: String, uri: Uri): Flowable<AmityUploadResult<AmityImage>> {
        return AmityImageUploadService.Builder()
            .fileUri(uri)
            .isFullImage(true)
            .uploadId(uploadId)
            .build()
            .transfer()
            .toV3()
    }

    /**
     * Each call builds a fresh service, so uploadId is the only link to later cancel or inspect
     * this transfer.
     */
    fun uploadFile(uploadId: String, uri: Uri): Flowable<AmityUploadResult<AmityFile>> {
        return AmityFileUploadService.Builder()
            .fileUri(uri)
            .uploadId(uploadId)
            .build()
            .transfer()
            .toV3()
    }

    fun uploadAudio(uploadId: String, uri: Uri): Flowable<AmityUploadResult<AmityAudio>> {
        return AmityAudioUploadService.Builder()
            .fileUri(uri)
            .uploadId(uploadId)
            .build()
            .transfer()
            .toV3()
    }

    /**
     * Only video uploads take a feed type, which is handed to the service builder.
     */
    fun uploadVideo(
        uploadId: String,
        uri: Uri,
        feedType: AmityContentFeedType
    ): Flowable<AmityUploadResult<AmityVideo>> {
        return AmityVideoUploadService.Builder()
            .fileUri(uri)
            .feedType(feedType)
            .uploadId(uploadId)
            .build()
            .transfer()
            .toV3()
    }

    /**
     * Cancels through the shared upload service by id, so it affects whichever transfer was
     * started with this uploadId.
     */
    fun cancelUpload(uploadId: String) {
        RxUploadService.cancel(uploadId)
    }

    /**
     * Raw property emissions for the upload are converted with toV3 and then wrapped one by one as
     * AmityUploadInfo.
     */
    fun getUploadInfo(uploadId: String): Flowable<AmityUploadInfo> {
        return RxUploadService
            .properties(uploadId)
            .toV3()
            .map { AmityUploadInfo(it) }
    }
}
