/*
 * Thin remote layer for channel notification settings. Each method looks up the
 * ChannelNotificationApi service through EkoApi, keyed by the interface class, and forwards its
 * argument unchanged. It holds no state, so every call is independent.
 */
package com.elvivik.socialcloud.sdk.core.data.notification.channel

import com.syvavia.ekosdk.internal.api.EkoApi
import com.syvavia.ekosdk.internal.api.dto.EkoPushNotificationEventDto
import com.syvavia.ekosdk.internal.api.socket.request.NotificationSaveSettingsRequest
import com.google.gson.JsonObject

import io.reactivex.rxjava3.core.Single

internal class ChannelNotificationRemoteDataStore {
    fun getSetting(channelId: String): Single<EkoPushNotificationEventDto> {
        // Only channelId is passed, by name, so the interface default "channel" fills the level
        // query.
        return EkoApi[ChannelNotificationApi::class]
            .getSetting(channelId = channelId)
    }

    fun saveSetting(
        request: NotificationSaveSettingsRequest.Channel
    ): Single<JsonObject> {
        // The server's JsonObject reply is returned as is and is not interpreted here.
        return EkoApi[ChannelNotificationApi::class]
            .saveSetting(request)
    }
}
