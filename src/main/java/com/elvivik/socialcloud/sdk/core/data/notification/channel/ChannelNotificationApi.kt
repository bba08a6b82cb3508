/*
 * Declares the Retrofit calls that read and write channel-level push notification settings on one
 * shared endpoint path. Each call yields a single-emission stream. The save call sends its request
 * as the body, and the read call selects its target through query parameters.
 */
package com.elvivik.socialcloud.sdk.core.data.notification.channel

import com.syvavia.ekosdk.internal.api.dto.EkoPushNotificationEventDto
import com.syvavia.ekosdk.internal.api.socket.request.NotificationSaveSettingsRequest
import com.google.gson.JsonObject

import io.reactivex.rxjava3.core.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

internal interface ChannelNotificationApi {
    /**
     * Save and read use the same path and differ only by HTTP method. The save response is kept as
     * a raw JsonObject with no typed model.
     */
    @POST("api/v3/notification/setting")
    fun saveSetting(@Body request: NotificationSaveSettingsRequest.Channel): Single<JsonObject>

    /**
     * level defaults to "channel". Retrofit leaves a null channelId out of the query, so only the
     * level would then be sent.
     */
    @GET("api/v3/notification/setting")
    fun getSetting(
        @Query("level") level: String = "channel",
        @Query("channelId") channelId: String? = null,
    ): Single<EkoPushNotificationEventDto>
}
