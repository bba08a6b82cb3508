package com.elvivik.socialcloud.sdk.core.file

import co.amity.rxupload.FileProperties
import com.syvavia.ekosdk.FilePropertiesParceler
import kotlinx.android.parcel.Parcelize
import kotlinx.parcelize.WriteWith
import java.util.Locale

/**
 * Represents an image file hosted on the Amity server.
 *
 * This class provides access to different sizes of the image (small, medium, large, full)
 * and utility methods to retrieve image dimensions.
 *
 * @property id The unique identifier of the image.
 * @property path The local file path on the device, if available.
 * @property fileProperties The [FileProperties] containing metadata about the file.
 */
@Parcelize
class AmityImage(
    private val id: String,
    private val path: String?,
    private val fileProperties: @WriteWith<FilePropertiesParceler> FileProperties
) : AmityFileInfo(id, path, fileProperties) {

    /**
     * Enumeration of available image sizes provided by the Amity server.
     */
    enum class Size {
        SMALL,
        MEDIUM,
        LARGE,
        FULL;

        /**
         * Locale.ROOT keeps the lowercase form stable under locales such as Turkish, so LARGE
         * always becomes "large".
         */
        val apiString: String
            get() = name.lowercase(Locale.ROOT)
    }

    /**
     * Retrieves the URL for a specific image size.
     *
     * @param size The desired [Size] of the image.
     * @return The full URL string for the requested image size.
     */
    fun getUrl(size: Size): String {
        // Without a response, the url part is formatted as the text "null", giving for example
        // "null?size=small".
        return String.format("%s?size=%s", responseBody?.get("fileUrl")?.asString, size.apiString)
    }

    /**
     * The original width of the image in pixels.
     */
    val width: Int?
        get() = metaData?.get("width")?.asInt

    /**
     * The original height of the image in pixels.
     */
    val height: Int?
        get() = metaData?.get("height")?.asInt

    /**
     * A flag indicating if the image is a "full" size image as defined by the server.
     */
    val isFullImage: Boolean?
        get() = metaData?.get("isFull")?.asBoolean
}
