/*
 * Turns community notification settings into domain-level streams. Saving combines an enabled flag
 * and optional event modifiers into one request and reduces the reply to completion. Reading maps
 * the response DTO into AmityCommunityNotificationSettings. Each call creates its own remote data
 * store and mappers, so no state carries over between calls.
 */
package com.elvivik.socialcloud.sdk.core.data.notification.community

import com.elvivik.socialcloud.sdk.social.community.AmityCommunityNotificationEvent
import com.elvivik.socialcloud.sdk.social.community.AmityCommunityNotificationSettings
import com.syvavia.ekosdk.internal.api.mapper.EkoCommunityNotificationEventRequestMapper
import com.syvavia.ekosdk.internal.api.socket.request.NotificationSaveSettingsRequest
import com.syvavia.ekosdk.internal.mapper.EkoPushNotificationMapper

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

internal class CommunityNotificationRepository {
    /**
     * isEnabled becomes isPushNotifiable. eventModifiers may be null and is handed as given to
     * EkoCommunityNotificationEventRequestMapper, which produces the request's notifiableEvents.
     */
    fun saveNotificationSettings(
        communityId: String,
        isEnabled: Boolean,
        eventModifiers: List<AmityCommunityNotificationEvent.MODIFIER>?
    ): Completable {
        // ignoreElement discards the server's JsonObject, so the Completable signals only success
        // or the failure of the request.
        return CommunityNotificationRemoteDataStore()
            .saveSetting(
                NotificationSaveSettingsRequest.Community(
                    communityId,
                    isPushNotifiable = isEnabled,
                    notifiableEvents = EkoCommunityNotificationEventRequestMapper().map(eventModifiers)
                )
            )
            .ignoreElement()
    }

    fun getNotificationSettings(communityId: String): Single<AmityCommunityNotificationSettings> {
        // The DTO is converted inside map, so a mapper exception surfaces as an error on the
        // returned Single and not as a crash in the caller.
        return CommunityNotificationRemoteDataStore()
            .getSetting(communityId)
            .map { pushNotificationDto ->
                EkoPushNotificationMapper().mapToCommunityNotificationSettings(pushNotificationDto)
            }
    }
}
