/*
 * Converts user notification settings between SDK types and the remote data store. Saving maps
 * module modifiers into a request and discards the reply, and reading maps the returned DTO into
 * AmityUserNotificationSettings.
 */
package com.elvivik.socialcloud.sdk.core.data.notification.user

import com.elvivik.socialcloud.sdk.core.user.AmityUserNotificationModule
import com.elvivik.socialcloud.sdk.core.user.AmityUserNotificationSettings
import com.syvavia.ekosdk.internal.api.mapper.EkoNotificationModuleRequestMapper
import com.syvavia.ekosdk.internal.api.socket.request.NotificationSaveSettingsRequest
import com.syvavia.ekosdk.internal.mapper.EkoPushNotificationMapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * This class is responsible for get/save User notification settings.
 */
class UserNotificationRepository {

    fun saveNotificationSettings(
        isEnabled: Boolean,
        moduleModifiers: List<AmityUserNotificationModule.MODIFIER>? = null
    )
        : Completable
    {

        // A null moduleModifiers, which is the default, is passed straight to the request mapper.
        val payload = NotificationSaveSettingsRequest.User(
            isPushNotifiable = isEnabled,
            notifiableEvents = EkoNotificationModuleRequestMapper().map(moduleModifiers)
        )

        // ignoreElement drops the JSON body, so the Completable reports only success or the
        // request's error.
        return UserNotificationRemoteDataStore()
            .saveSetting(payload)
            .ignoreElement()
    }

    /**
     * Any error from the request passes through map unchanged to the subscriber.
     */
    fun getNotificationSettings(): Single<AmityUserNotificationSettings>{
        return UserNotificationRemoteDataStore()
            .getSetting()
            .map {
                EkoPushNotificationMapper().mapToUserNotificationSettings(it)
            }
    }
}
