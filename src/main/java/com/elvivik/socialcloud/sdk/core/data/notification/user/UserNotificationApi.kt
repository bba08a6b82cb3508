/*
 * Declares the Retrofit calls for the user-level push notification setting. One POST saves the
 * setting and one GET reads it back, both on the api/v3/notification/setting path.
 */
package com.elvivik.socialcloud.sdk.core.data.notification.user

import com.syvavia.ekosdk.internal.api.dto.EkoPushNotificationModuleDto
import com.syvavia.ekosdk.internal.api.socket.request.NotificationSaveSettingsRequest
import com.google.gson.JsonObject

import io.reactivex.rxjava3.core.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Internal, so only SDK code calls it. The save response comes back as raw JSON instead of a
 * mapped DTO.
 */
internal interface UserNotificationApi {
    /**
     * Same endpoint as the channel and community APIs; the User request type carries the
     * user-level body.
     */
    @POST("api/v3/notification/setting")
    fun saveSetting(@Body request: NotificationSaveSettingsRequest.User): Single<JsonObject>

    /**
     * The "level" query defaults to user scope.
     */
    @GET("api/v3/notification/setting")
    fun getSetting(
        @Query("level") level: String = "user",
    ): Single<EkoPushNotificationModuleDto>
}
