// Stand-in for the co.amity.rxupload library, which is not served: the upload call on a file Uri.
package co.amity.rxupload.extension

import android.content.Context
import android.net.Uri
import co.amity.rxupload.FileProperties
import co.amity.rxupload.RxUploadService
import io.reactivex.Flowable

/**
 * Uploads the file at this Uri through [RxUploadService] to [path], in the multipart part
 * [multipartDataKey]; the upload can be followed and cancelled by [id] (a random id when null).
 */
fun Uri.upload(
    context: Context,
    path: String,
    headers: Map<String, Any>,
    params: Map<String, Any>,
    id: String?,
    multipartDataKey: String = "file"
): Flowable<FileProperties> =
    RxUploadService.upload(context, this, path, headers, params, id, multipartDataKey)
