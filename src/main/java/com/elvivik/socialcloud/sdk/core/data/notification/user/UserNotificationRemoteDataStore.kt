/*
 * Saves the user's notification settings to the server and fetches them back. Each call gets a
 * UserNotificationApi client from EkoApi and returns its Single unchanged.
 */
package com.elvivik.socialcloud.sdk.core.data.notification.user

import com.syvavia.ekosdk.internal.api.EkoApi
import com.syvavia.ekosdk.internal.api.dto.EkoPushNotificationModuleDto
import com.syvavia.ekosdk.internal.api.socket.request.NotificationSaveSettingsRequest
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single

/**
 * This class is remote data - store for save notification settings.
 */
class UserNotificationRemoteDataStore {

    /**
     * The Single emits the server's raw JSON reply, which callers may ignore.
     */
    fun saveSetting(request: NotificationSaveSettingsRequest.User): Single<JsonObject> {
        return EkoApi.get(UserNotificationApi::class)
            .saveSetting(request)
    }

    fun getSetting(): Single<EkoPushNotificationModuleDto> {
        return EkoApi.get(UserNotificationApi::class)
            .getSetting()
    }
}
