/*
 * Thin remote layer for community notification settings. Each method looks up the
 * CommunityNotificationApi service through EkoApi, keyed by the interface class, and forwards its
 * argument unchanged. It keeps no state between calls.
 */
package com.elvivik.socialcloud.sdk.core.data.notification.community

import com.syvavia.ekosdk.internal.api.EkoApi
import com.syvavia.ekosdk.internal.api.dto.EkoPushNotificationEventDto
import com.syvavia.ekosdk.internal.api.socket.request.NotificationSaveSettingsRequest
import com.google.gson.JsonObject

import io.reactivex.rxjava3.core.Single

internal class CommunityNotificationRemoteDataStore {
    fun getSetting(communityId: String): Single<EkoPushNotificationEventDto> {
        // communityId is passed by name, so the interface default "community" supplies the level
        // query.
        return EkoApi[CommunityNotificationApi::class]
            .getSetting(communityId = communityId)
    }

    fun saveSetting(
        request: NotificationSaveSettingsRequest.Community
    ): Single<JsonObject> {
        // The JsonObject reply passes through untouched, and callers choose whether to use it.
        return EkoApi[CommunityNotificationApi::class]
            .saveSetting(request)
    }
}
