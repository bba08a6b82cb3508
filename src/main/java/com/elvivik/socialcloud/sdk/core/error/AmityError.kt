/*
 * Maps between numeric error codes and the SDK's error enum. from(code) resolves a code,
 * from(throwable) resolves the code an AmityException carries, and `is` compares two values. Any
 * code or throwable it cannot match falls back to UNKNOWN.
 */
package com.elvivik.socialcloud.sdk.core.error

/**
 * The errors the SDK reports. Each carries the numeric code the server sends in an error body's
 * "code" field; codes from 800000 up are raised on the device and never come from the server.
 */
enum class AmityError(val code: Int) {
    INVALID_PARAMETER(400000),
    UNAUTHORIZED_ERROR(400100),
    FORBIDDEN_ERROR(400300),
    USER_IS_BANNED(400301),
    USER_IS_GLOBAL_BANNED(400312),
    ITEM_NOT_FOUND(400400),
    FILE_SIZE_EXCEEDED(400413),
    MALFORMED_DATA(400422),
    UNSUPPORTED(400501),
    CONNECTION_ERROR(800000),
    UNKNOWN(800001);

    /**
     * Named `is` so Java callers read `AmityError.from(throwable).is(...)`.
     */
    fun `is`(error: AmityError): Boolean {
        return this == error
    }

    companion object {

        /**
         * A code that matches no error gives UNKNOWN.
         */
        @JvmStatic
        fun from(code: Int): AmityError {
            // Searches all values in turn. Example: 400400 gives ITEM_NOT_FOUND and 123 gives
            // UNKNOWN. The listed codes are unique, so at most one value matches.
            return values().firstOrNull { it.code == code } ?: UNKNOWN
        }

        /**
         * Only an AmityException carries a code; any other throwable, or null, gives UNKNOWN.
         */
        @JvmStatic
        fun from(throwable: Throwable?): AmityError {
            // A code inside an AmityException that matches no value still ends as UNKNOWN through
            // the overload above.
            return if (throwable is AmityException) from(throwable.code) else UNKNOWN
        }
    }
}
