/*
 * Builds socket errors as AmityException subclasses carrying a numeric code. The constructor is
 * private, so every instance comes from one of the three create factories, and none of them sets a
 * cause.
 */
package com.elvivik.socialcloud.sdk.socket

import com.elvivik.socialcloud.sdk.core.error.AmityError
import com.elvivik.socialcloud.sdk.core.error.AmityException
import com.elvivik.socialcloud.sdk.socket.model.SocketResponse

class AmitySocketException private constructor(
    message: String,
    cause: Throwable?,
    code: Int
) : AmityException(message, cause, code) {

    companion object {
        fun create(message: String, response: SocketResponse): AmitySocketException {
            return AmitySocketException(message, null, response.code)
        }

        /**
         * Takes only the code from the AmityError and delegates to the Int overload.
         */
        fun create(message: String, error: AmityError): AmitySocketException {
            return create(message, error.code)
        }

        fun create(message: String, code: Int): AmitySocketException {
            return AmitySocketException(message, null, code)
        }
    }
}
