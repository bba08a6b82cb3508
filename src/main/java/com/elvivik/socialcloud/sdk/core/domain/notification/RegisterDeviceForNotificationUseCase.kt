/*
 * Starts push-notification registration of this device by delegating to
 * DeviceNotificationRepository.register.
 */
package com.elvivik.socialcloud.sdk.core.domain.notification

import com.elvivik.socialcloud.sdk.core.data.notification.device.DeviceNotificationRepository
import io.reactivex.rxjava3.core.Completable

internal class RegisterDeviceForNotificationUseCase {
    /**
     * Returns the repository's Completable as is, so nothing is registered until a caller
     * subscribes.
     */
    fun execute(): Completable {
        // Holds no state; each call builds its own repository.
        val repository = DeviceNotificationRepository()
        return repository.register()
    }
}
