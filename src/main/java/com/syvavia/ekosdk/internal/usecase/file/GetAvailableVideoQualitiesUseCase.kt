/*
 * Turns a file's JSON into the video qualities it has renditions for, by matching each key against
 * the apiString of AmityVideo.Quality.
 */
package com.syvavia.ekosdk.internal.usecase.file

import com.elvivik.socialcloud.sdk.core.AmityVideo
import com.google.gson.JsonObject

internal class GetAvailableVideoQualitiesUseCase {

    /**
     * Reads the keys of the "videoFileId" object, one per rendition, in the order of the JSON.
     * Missing JSON or object gives an empty array; a key no quality knows is left out.
     */
    fun execute(fileJson: JsonObject?): Array<AmityVideo.Quality> {
        // A videoFileId that is a string, a number or JSON null also gives an empty array.
        val videoFileIds = fileJson?.get("videoFileId")
            ?.takeIf { it.isJsonObject }
            ?.asJsonObject
            ?: return emptyArray()
        // Keys of a Gson object are unique, so no quality appears twice.
        return videoFileIds.keySet()
            .mapNotNull { key -> AmityVideo.Quality.values().find { it.apiString == key } }
            .toTypedArray()
    }
}
