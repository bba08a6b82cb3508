/*
 * Singleton exception with a fixed message for when a database query returns null.
 */
package com.elvivik.socialcloud.sdk.core.exception

internal object EntityNotFoundException : Exception() {

    override val message: String
        get() = "Database query returns null invocation"
}
