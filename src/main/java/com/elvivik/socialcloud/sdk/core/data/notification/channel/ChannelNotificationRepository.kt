/*
 * Turns channel notification settings into domain-level streams. Saving builds a request from an
 * id and a flag, then reduces the server reply to completion. Reading maps the response DTO into
 * AmityChannelNotificationSettings. Each call creates a fresh remote data store and mapper, so
 * nothing is shared between calls.
 */
package com.elvivik.socialcloud.sdk.core.data.notification.channel

import com.elvivik.socialcloud.sdk.social.channel.AmityChannelNotificationSettings
import com.syvavia.ekosdk.internal.api.socket.request.NotificationSaveSettingsRequest
import com.syvavia.ekosdk.internal.mapper.EkoPushNotificationMapper

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

internal class ChannelNotificationRepository {
    /**
     * allowed is sent as the request's isPushNotifiable field.
     */
    fun saveNotificationSettings(
        channelId: String,
        allowed: Boolean
    ): Completable {
        // ignoreElement drops the JsonObject reply, so subscribers see only completion or the
        // request's error.
        return ChannelNotificationRemoteDataStore()
            .saveSetting(
                NotificationSaveSettingsRequest.Channel(
                    channelId,
                    isPushNotifiable = allowed
                )
            )
            .ignoreElement()
    }

    fun getNotificationSettings(channelId: String): Single<AmityChannelNotificationSettings> {
        // The mapping runs inside map, so an exception thrown by the mapper arrives as an error on
        // the returned Single.
        return ChannelNotificationRemoteDataStore()
            .getSetting(channelId)
            .map { pushNotificationDto ->
                EkoPushNotificationMapper().mapToChannelNotificationSettings(pushNotificationDto)
            }
    }
}
