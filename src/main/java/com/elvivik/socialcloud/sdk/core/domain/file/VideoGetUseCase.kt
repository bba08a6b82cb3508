/*
 * Fetches video metadata for a file id by building a new FileRepository on each call and returning
 * its nullable result unchanged.
 */
package com.elvivik.socialcloud.sdk.core.domain.file

import com.elvivik.socialcloud.sdk.core.AmityVideo
import com.elvivik.socialcloud.sdk.core.data.file.FileRepository

internal class VideoGetUseCase {
    fun execute(fileId: String): AmityVideo? {
        val repository = FileRepository()
        return repository.getVideo(fileId)
    }
}
