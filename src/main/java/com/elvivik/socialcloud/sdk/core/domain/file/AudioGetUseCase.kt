/*
 * Fetches audio metadata for a file id by building a new FileRepository on each call and returning
 * its nullable result unchanged.
 */
package com.elvivik.socialcloud.sdk.core.domain.file

import com.elvivik.socialcloud.sdk.core.data.file.FileRepository
import com.elvivik.socialcloud.sdk.core.file.AmityAudio

internal class AudioGetUseCase {
    fun execute(fileId: String): AmityAudio? {
        val repository = FileRepository()
        return repository.getAudio(fileId)
    }
}
