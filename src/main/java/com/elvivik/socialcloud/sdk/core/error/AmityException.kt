/*
 * Defines the SDK's one runtime exception and the factory overloads that build it. Every overload
 * ends in the single protected constructor, so callers never construct it directly, and the only
 * error data it stores is an integer code. Overloads that take an AmityError store that error's
 * code, while the Int overload stores whatever code it is given.
 */
package com.elvivik.socialcloud.sdk.core.error

/**
 * The SDK's exception: a message, an optional cause and the numeric code of an [AmityError]
 * (or a code as the server sent it). Read the error back with [AmityError.from].
 */
open class AmityException protected constructor(
    message: String?,
    cause: Throwable?,
    val code: Int
) : RuntimeException(message, cause) {

    companion object {

        /**
         * The cause defaults to null. With named arguments, create(msg, error = X) picks this
         * overload over the Int one because the parameter type differs.
         */
        fun create(message: String?, cause: Throwable? = null, error: AmityError): AmityException {
            return AmityException(message, cause, error.code)
        }

        /**
         * Keeps a code as received, even one that no [AmityError] names.
         */
        fun create(message: String?, cause: Throwable? = null, code: Int): AmityException {
            return AmityException(message, cause, code)
        }

        /**
         * The same as `create(message, error = code)`, for callers that name the error `code`.
         */
        fun create(message: String?, code: AmityError): AmityException {
            return AmityException(message, null, code.code)
        }

        /**
         * The same as `create(message, error = errorCode)`, for callers that name the error
         * `errorCode`.
         */
        fun create(message: String?, errorCode: AmityError, cause: Throwable? = null): AmityException {
            return AmityException(message, cause, errorCode.code)
        }
    }
}
