/*
 * Kotlin object holding the active user's id in a volatile Optional. setMyAccount fills it, clear
 * empties it, and getMyUserId reads it from any thread.
 */
package com.syvavia.ekosdk.internal.data.model

import com.google.common.base.Optional

/**
 * In-memory copy of the active account's user id, for code that needs it without a database read.
 * It is filled when an account is activated and emptied when user data is cleared.
 */
object EkoAccountCache {

    /**
     * Volatile, so a write made on one thread is seen by readers on other threads without locking.
     */
    @Volatile
    private var myUserId: Optional<String> = Optional.absent()

    /**
     * Returns the singleton itself, for Java callers that expect an accessor method.
     */
    @JvmStatic
    fun get(): EkoAccountCache = this

    /**
     * Only the user id is kept; the device id stays on the stored account.
     */
    @JvmStatic
    fun setMyAccount(userId: String, @Suppress("UNUSED_PARAMETER") deviceId: String?) {
        myUserId = Optional.of(userId)
    }

    /**
     * Empty ("") until an account has been activated and after user data is cleared, so a first
     * login, or a login after logout, can compare it with the new user id.
     */
    @JvmStatic
    fun getMyUserId(): Optional<String> = Optional.of(myUserId.or(""))

    fun clear() {
        myUserId = Optional.absent()
    }
}
