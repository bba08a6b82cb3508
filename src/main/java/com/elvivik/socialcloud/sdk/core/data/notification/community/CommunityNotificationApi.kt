/*
 * Declares the Retrofit calls that read and write community-level push notification settings on
 * one shared endpoint path. Each call yields a single-emission stream. The save call sends its
 * request as the body, and the read call selects the community through query parameters.
 */
package com.elvivik.socialcloud.sdk.core.data.notification.community

import com.syvavia.ekosdk.internal.api.dto.EkoPushNotificationEventDto
import com.syvavia.ekosdk.internal.api.socket.request.NotificationSaveSettingsRequest
import com.google.gson.JsonObject

import io.reactivex.rxjava3.core.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

internal interface CommunityNotificationApi {
    /**
     * Uses the same path as the read call and differs only by HTTP method. The reply is kept as an
     * untyped JsonObject.
     */
    @POST("api/v3/notification/setting")
    fun saveSetting(@Body request: NotificationSaveSettingsRequest.Community): Single<JsonObject>

    /**
     * level defaults to "community". Retrofit omits a null communityId from the query.
     */
    @GET("api/v3/notification/setting")
    fun getSetting(
        @Query("level") level: String = "community",
        @Query("communityId") communityId: String? = null,
    ): Single<EkoPushNotificationEventDto>
}
