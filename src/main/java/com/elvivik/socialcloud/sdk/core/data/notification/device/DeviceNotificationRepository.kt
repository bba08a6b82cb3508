package com.elvivik.socialcloud.sdk.core.data.notification.device

import io.reactivex.rxjava3.core.Completable

/**
 * This class is responsible for manage device notification stuff e.g.register or unregister device notification.
 */
class DeviceNotificationRepository {

    /**
     * Each call builds a new local data store; the store keeps no state, so nothing is shared
     * between calls.
     */
    fun register(): Completable {
        return DeviceNotificationLocalDataStore().register()
    }

    /**
     * The returned Completable may never finish when no stored account has this userId.
     */
    fun unregister(userId: String): Completable {
        return DeviceNotificationLocalDataStore().unregister(userId)
    }

    fun unregisterAll(): Completable {
        return DeviceNotificationLocalDataStore().unregisterAll()
    }
}
