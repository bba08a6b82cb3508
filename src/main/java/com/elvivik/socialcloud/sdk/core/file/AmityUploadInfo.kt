/*
 * Exposes upload progress figures, reading each value live from the wrapped FileProperties on
 * every access.
 */
package com.elvivik.socialcloud.sdk.core.file

import co.amity.rxupload.FileProperties

class AmityUploadInfo internal constructor(private val fileProperties: FileProperties) {

    val bytesWritten: Long
        get() = fileProperties.bytesWritten
    val progressPercentage: Int
        get() = fileProperties.progress
    val contentLength: Long
        get() = fileProperties.contentLength
    val filePath: String?
        get() = fileProperties.uri.path

}
