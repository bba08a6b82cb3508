package com.elvivik.socialcloud.sdk.core.file

import android.os.Parcelable
import co.amity.rxupload.FileProperties
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * Abstract base class representing information about a file that has been uploaded or is in the process of being uploaded.
 *
 * @property fileId The unique identifier of the file.
 * @property filePath The local file path on the device, if available.
 * @property properties The [FileProperties] containing metadata such as file name, MIME type, and progress.
 */
abstract class AmityFileInfo internal constructor(
    val fileId: String,
    val filePath: String?,
    private val properties: FileProperties
) : Parcelable {

    /**
     * Extracts the JSON response body from the file properties.
     * Handles both single object and array-wrapped responses.
     */
    internal val responseBody: JsonObject?
        get() = when {
            // When the response is a JSON array, only its first element is used. An empty array
            // makes first() throw rather than return null.
            properties.responseBody.isJsonArray -> (properties.responseBody as? JsonArray)?.first() as? JsonObject
            // The safe cast keeps a non-object body from throwing here, so anything other than an
            // array or object yields null.
            properties.responseBody.isJsonObject -> properties.responseBody as? JsonObject
            else -> null
        }

    /**
     * Every derived value below chains through responseBody, so they all become null before the
     * upload response arrives.
     */
    internal val attributes: JsonObject?
        get() = responseBody?.get("attributes") as? JsonObject

    /**
     * Image dimensions and flags are read from this nested object, as in
     * attributes.metadata.width.
     */
    internal val metaData: JsonObject?
        get() = attributes?.get("metadata") as? JsonObject

    /**
     * The remote URL of the file, taken from the upload response.
     */
    val url: String?
        get() = responseBody?.get("fileUrl")?.asString

    /**
     * The file extension (e.g., "png", "mp4"), taken from the upload response.
     */
    val fileExtension: String?
        get() = attributes?.get("extension")?.asString

    /**
     * The original name of the file.
     */
    val fileName: String
        get() = properties.fileName

    /**
     * The MIME type of the file.
     */
    val mimeType: String
        get() = properties.mimeType

    /**
     * The size of the file.
     */
    val fileSize: Int
        get() = properties.fileSize.toInt()

    /**
     * The current upload progress as a percentage (0-100).
     */
    val progressPercentage: Int
        get() = properties.progress
}
