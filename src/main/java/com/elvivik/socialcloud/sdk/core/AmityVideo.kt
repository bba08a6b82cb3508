package com.elvivik.socialcloud.sdk.core

import co.amity.rxupload.FileProperties
import com.elvivik.socialcloud.sdk.core.file.AmityFileInfo
import com.syvavia.ekosdk.AmityVideoResolution
import com.syvavia.ekosdk.FilePropertiesParceler
import com.google.common.base.Objects
import com.google.gson.JsonObject
import kotlinx.android.parcel.Parcelize
import kotlinx.parcelize.TypeParceler

/**
 * Amity Video.
 */
@Parcelize
@TypeParceler<FileProperties, FilePropertiesParceler>()
class AmityVideo internal constructor(
    private val id: String,
    private val path: String?,
    private val fileProperties: FileProperties
) : AmityFileInfo(id, path, fileProperties) {

    /**
     * Video quality.
     */
    enum class Quality(val apiString: String) {
        ORIGINAL("original"),
        HIGH("high"),
        MEDIUM("medium"),
        LOW("low");

        companion object {
            fun fromApiKey(apiKey: String?): Quality {
                // Unknown or null keys fall back to ORIGINAL instead of throwing.
                return values().find { Objects.equal(apiKey, it.apiString) } ?: ORIGINAL
            }
        }
    }

    /**
     * Video status.
     */
    enum class Status(val apiString: String) {
        UPLOADED("uploaded"),
        TRANSCODING("transcoding"),
        TRANSCODED("transcoded"),
        TRANSCODE_FAILED("transcodeFailed");

        companion object {
            fun fromApiKey(apiKey: String?): Status {
                // Unknown or null keys fall back to UPLOADED, so a new server status reads as
                // uploaded.
                return values().find { Objects.equal(apiKey, it.apiString) } ?: UPLOADED
            }
        }
    }

    /** Get the video status. */
    val status: String?
        get() = attributes?.get("status")?.asString

    /**
     * Get video URL.
     * @param resolution video resolution.
     * @return video URL for specific optional resolution.
     */
    fun getVideoUrl(resolution: AmityVideoResolution? = null): String? {
        // With no resolution this returns the base file url, not an entry from videoUrl.
        if (resolution == null) return url
        // Returns null when videoUrl is missing or is not a JSON object.
        val videoUrl: JsonObject = (attributes?.get("videoUrl")) as? JsonObject ?: return null
        // Null when this resolution has no url yet.
        return videoUrl[resolution.apiKey]?.asString
    }

    /**
     * Get list of available resolutions.
     * @return an array of available resolutions. An empty array is returned when no resolutions
     * available.
     */
    val resolutions: List<AmityVideoResolution>
        get() =
            ((attributes?.get("videoUrl") as? JsonObject)?.keySet()?.toList() ?: emptyList())
                .mapNotNull { AmityVideoResolution.enumOf(it) }
}
