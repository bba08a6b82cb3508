/*
 * Reads a video file id for the requested quality from a file JSON object, then asks
 * FileRepository for the AmityVideo with that id. The quality defaults to ORIGINAL, and parsing
 * runs inside Single.fromCallable, so a missing id fails the Single before the repository is
 * called.
 */
package com.syvavia.ekosdk.internal.usecase.file

import com.elvivik.socialcloud.sdk.core.AmityVideo
import com.elvivik.socialcloud.sdk.core.data.file.FileRepository
import com.google.gson.JsonObject
import io.reactivex.Single

internal class GetVideoUrlUseCase {

    fun execute(fileJson: JsonObject?, quality: AmityVideo.Quality? = null): Single<AmityVideo> {
        val q = quality ?: AmityVideo.Quality.ORIGINAL
        return parseFileId(fileJson, q)
                .map { it ->
                    FileRepository().getVideo(it)
                }
    }

    private fun parseFileId(fileJson: JsonObject?, quality: AmityVideo.Quality): Single<String> {
        return Single.fromCallable {
            // Expects the shape {"videoFileId": {quality.apiString: id}}. A null fileJson or an
            // absent key gives null, and a non-object or non-primitive value throws, which also
            // fails the Single.
            val fileId = fileJson?.get("videoFileId")?.asJsonObject?.get(quality.apiString)?.asString
            return@fromCallable fileId ?: throw Exception("Video is unavailable")
        }
    }
}
