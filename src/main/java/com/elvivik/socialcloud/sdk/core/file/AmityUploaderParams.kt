/*
 * Declares the two name-to-value maps that travel with an uploaded file, request parameters and
 * headers, both typed as Map<String, Any>.
 */
package com.elvivik.socialcloud.sdk.core.file

/**
 * Request parameters sent with a file upload, by name.
 */
typealias UploadParams = Map<String, Any>

/**
 * Headers sent with a file upload, by name.
 */
typealias UploadHeaders = Map<String, Any>

/**
 * What an upload service sends besides the file itself.
 */
interface AmityUploaderParams {

    fun getUploadParams(): UploadParams

    fun getUploadHeaders(): UploadHeaders
}
