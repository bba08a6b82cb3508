/*
 * Removes the push-notification registration of this device through
 * DeviceNotificationRepository.unregisterAll, as the counterpart of the register use case.
 */
package com.elvivik.socialcloud.sdk.core.domain.notification

import com.elvivik.socialcloud.sdk.core.data.notification.device.DeviceNotificationRepository
import io.reactivex.rxjava3.core.Completable

internal class UnregisterAllUsersForNotificationUseCase {
    /**
     * Unregisters every user of this device; nothing runs until a caller subscribes.
     */
    fun execute(): Completable {
        // Holds no state; each call builds its own repository.
        val repository = DeviceNotificationRepository()
        return repository.unregisterAll()
    }
}
