/*
 * Base class for upload services. Subclasses build the request stream and callers start it through
 * transfer. Shared helpers turn server JSON into a file entity or an AmityException, and upload
 * params and headers come from the AmityUploaderParams contract.
 */
package com.elvivik.socialcloud.sdk.core.file

import com.elvivik.socialcloud.sdk.core.error.AmityError
import com.elvivik.socialcloud.sdk.core.error.AmityException
import com.elvivik.socialcloud.sdk.log.AmityLog
import com.elvivik.socialcloud.sdk.socket.model.SocketResponse
import com.elvivik.socialcloud.sdk.socket.util.EkoGson
import com.syvavia.core.utils.getCurrentClassAndMethodNames
import com.syvavia.ekosdk.internal.EkoFileEntity
import com.google.gson.JsonElement

import io.reactivex.Flowable

abstract class AmityUploadService<T> : AmityUploaderParams {
    protected abstract fun makeUploadServiceRequest(): Flowable<T>

    fun transfer(): Flowable<T> {
        return makeUploadServiceRequest()
    }

    protected fun parseEkoFileEntity(serverResponse: JsonElement): EkoFileEntity {
        // The response body is a JSON array of file entities. Only the first one is used, and
        // first() throws if the array is empty.
        val ekoFileEntities = EkoGson.get().fromJson(serverResponse, Array<EkoFileEntity>::class.java).toList()
        return ekoFileEntities.first()
    }

    protected fun parseErrorResponse(errorResponse: String?): AmityException {
        try {
            val errorUploadService = EkoGson.get().fromJson(errorResponse, AmityErrorUploadService::class.java)
            // The error body is itself a JSON string, so it is parsed a second time to reach
            // message and code.
            val errorBody = EkoGson.get().fromJson(errorUploadService.errorBody, SocketResponse::class.java)
            return AmityException.create(
                message = errorBody.message,
                code = errorBody.code
            )
        } catch (parsingException: Exception) {
            // A null or malformed response ends up here and falls through to the generic Unknown
            // error.
            AmityLog.e(getCurrentClassAndMethodNames() + ", " + (parsingException.message ?: ""))
        }
        return AmityException.create(message = "Unknown", code = AmityError.UNKNOWN)
    }

    companion object {
        const val UPLOAD_FILE_PATH = "api/v3/files"
    }
}
