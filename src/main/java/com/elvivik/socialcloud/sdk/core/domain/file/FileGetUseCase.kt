/*
 * Looks up a file by id through a FileRepository created per call, returning its nullable result
 * as is.
 */
package com.elvivik.socialcloud.sdk.core.domain.file

import com.elvivik.socialcloud.sdk.core.AmityFile
import com.elvivik.socialcloud.sdk.core.data.file.FileRepository

internal class FileGetUseCase {
    fun execute(fileId: String): AmityFile? {
        val repository = FileRepository()
        return repository.getFile(fileId)
    }
}
