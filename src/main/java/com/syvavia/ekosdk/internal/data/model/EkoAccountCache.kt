package com.syvavia.ekosdk.internal.data.model

import com.google.common.base.Optional

/**
 * In-memory copy of the active account's user id, for code that needs it without a database read.
 * It is filled when an account is activated and emptied when user data is cleared.
 */
object EkoAccountCache {

    @Volatile
    private var myUserId: Optional<String> = Optional.absent()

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
     * Absent until an account has been activated; get() on an absent value throws.
     */
    @JvmStatic
    fun getMyUserId(): Optional<String> = myUserId

    fun clear() {
        myUserId = Optional.absent()
    }
}
