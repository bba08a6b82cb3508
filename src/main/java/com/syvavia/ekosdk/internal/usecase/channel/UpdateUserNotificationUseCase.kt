/*
 * Sets the user-level notification switch and optional module modifiers. It passes them unchanged
 * to a new UserNotificationRepository and returns that repository's Completable as is.
 */
package com.syvavia.ekosdk.internal.usecase.channel

import com.elvivik.socialcloud.sdk.core.data.notification.user.UserNotificationRepository
import com.elvivik.socialcloud.sdk.core.user.AmityUserNotificationModule

import io.reactivex.rxjava3.core.Completable

class UpdateUserNotificationUseCase {

    fun execute(
        isEnabled: Boolean,
        moduleModifiers: List<AmityUserNotificationModule.MODIFIER>? = null
    ): Completable {
        return UserNotificationRepository().saveNotificationSettings(isEnabled, moduleModifiers)
    }
}
