package com.elvivik.socialcloud.sdk.core.file

import android.net.Uri
import co.amity.rxupload.RxUploadService
import com.syvavia.ekosdk.AmityContentFeedType
import io.reactivex.Flowable

/**
 * Facade to access file upload services
 */
class AmityFileRepository {

    /**
     * Create upload service for regular files
     *
     */
    fun uploadFile(uri: Uri): AmityFileUploadService.Builder = AmityFileUploadService.Builder().fileUri(uri)

    /**
     * Create upload service for images
     *
     */
    fun uploadImage(uri: Uri): AmityImageUploadService.Builder = AmityImageUploadService.Builder().fileUri(uri)

    /**
     * Create upload service for audio
     *
     */
    fun uploadAudio(uri: Uri): AmityAudioUploadService.Builder = AmityAudioUploadService.Builder().fileUri(uri)

    /**
     * This builder sets no feed type, so the uploaded video gets whatever default the video
     * service builder holds.
     */
    @Deprecated("Please use uploadVideo(uri: Uri, feedType: AmityContentFeedType instead")
    fun uploadVideo(uri: Uri): AmityVideoUploadService.Builder = AmityVideoUploadService.Builder().fileUri(uri)

    /**
     * Create upload service for videos
     * @param uri video file uri
     * @param feedType [AmityContentFeedType]
     *
     */
    fun uploadVideo(uri: Uri, feedType: AmityContentFeedType): AmityVideoUploadService.Builder =
        AmityVideoUploadService.Builder().fileUri(uri).also { it.feedType(feedType) }

    /**
     * Cancel an upload
     *
     * @param uploadId upload config id
     */
    fun cancelUpload(uploadId: String) {
        // Cancellation goes straight to the upload library by id, so it works whether or not the
        // caller still holds the service.
        RxUploadService.cancel(uploadId)
    }

    /**
     * Returns a status of a given upload
     *
     * @param uploadId upload config id
     */
    fun getUploadInfo(uploadId: String): Flowable<AmityUploadInfo> = RxUploadService.properties(uploadId).map { AmityUploadInfo(it) }
}
