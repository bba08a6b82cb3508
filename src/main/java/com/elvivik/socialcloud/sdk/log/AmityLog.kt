/*
 * Gives the SDK one logging entry point. Its error overloads forward straight to Timber's matching
 * methods.
 */
package com.elvivik.socialcloud.sdk.log

import timber.log.Timber

/**
 * The SDK's logger. It writes through Timber, so nothing is printed unless the app plants a
 * Timber tree.
 */
object AmityLog {

    /**
     * The tag applies to the next log call on the returned tree only.
     */
    fun tag(tag: String): Timber.Tree {
        return Timber.tag(tag)
    }

    fun e(t: Throwable) {
        Timber.e(t)
    }

    fun e(message: String, vararg args: Any?) {
        // The spread operator passes args through as Timber's format arguments, so the message is
        // formatted with them rather than receiving an array.
        Timber.e(message, *args)
    }

    fun e(t: Throwable, message: String, vararg args: Any?) {
        Timber.e(t, message, *args)
    }
}
