// Stand-in for the co.amity.rxupload library, which is not served: the state of a file upload, or
// the description of an uploaded file.
package co.amity.rxupload

import android.net.Uri
import com.google.gson.JsonElement
import com.google.gson.JsonNull

/**
 * A file being uploaded or uploaded: its local [uri], size, name and MIME type, how many bytes of
 * [contentLength] were sent ([bytesWritten]), the [progress] in percent (100 only once the server
 * answered) and the upload [state]. [responseBody] is the server's JSON for the file: the upload
 * response, or the `originalObject` given for a file that is already on the server.
 *
 * The URI is kept as text, so that an instance written to JSON with Gson reads back.
 */
class FileProperties(
    fileUri: Uri,
    val fileSize: Long,
    val fileName: String,
    val mimeType: String,
    originalObject: JsonElement? = null,
    val bytesWritten: Long = 0L,
    val contentLength: Long = fileSize,
    val progress: Int = 0,
    val state: State = State.PENDING,
    val uploadId: String? = null
) {

    enum class State {
        PENDING,
        UPLOADING,
        COMPLETED
    }

    private val fileUri: String = fileUri.toString()

    private val response: JsonElement? = originalObject

    val uri: Uri
        get() = Uri.parse(fileUri)

    val responseBody: JsonElement
        get() = response ?: JsonNull.INSTANCE
}
