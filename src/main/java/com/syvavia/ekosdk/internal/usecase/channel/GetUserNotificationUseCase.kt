/*
 * Reads the user-level notification settings as a Single. It takes no id, so which settings are
 * read is left entirely to UserNotificationRepository.
 */
package com.syvavia.ekosdk.internal.usecase.channel

import com.elvivik.socialcloud.sdk.core.data.notification.user.UserNotificationRepository
import com.elvivik.socialcloud.sdk.core.user.AmityUserNotificationSettings
import io.reactivex.rxjava3.core.Single

internal class GetUserNotificationUseCase {
    fun execute() : Single<AmityUserNotificationSettings>{
        return UserNotificationRepository().getNotificationSettings()
    }
}
