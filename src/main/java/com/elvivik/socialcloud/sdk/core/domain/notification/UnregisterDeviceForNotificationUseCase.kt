/*
 * Unregisters notifications for a user id by delegating to a new DeviceNotificationRepository and
 * returning its Completable for the caller to subscribe to or chain.
 */
package com.elvivik.socialcloud.sdk.core.domain.notification

import com.elvivik.socialcloud.sdk.core.data.notification.device.DeviceNotificationRepository
import io.reactivex.rxjava3.core.Completable

internal class UnregisterDeviceForNotificationUseCase {
    fun execute(userId: String): Completable {
        val repository = DeviceNotificationRepository()
        return repository.unregister(userId)
    }
}
