/*
 * Fetches image metadata for a file id by building a new FileRepository on each call and returning
 * its nullable result unchanged.
 */
package com.elvivik.socialcloud.sdk.core.domain.file

import com.elvivik.socialcloud.sdk.core.data.file.FileRepository
import com.elvivik.socialcloud.sdk.core.file.AmityImage

internal class ImageGetUseCase {
    fun execute(fileId: String): AmityImage? {
        val repository = FileRepository()
        return repository.getImage(fileId)
    }
}
