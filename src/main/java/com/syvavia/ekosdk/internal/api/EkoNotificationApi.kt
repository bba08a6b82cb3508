/*
 * Retrofit definitions for registering and unregistering a device's push token. Both calls send
 * the API key in the X-API-Key header and return an RxJava Single of the typed response.
 */
package com.syvavia.ekosdk.internal.api

import com.syvavia.ekosdk.internal.api.http.request.RegisterDeviceForPushNotificationRequest
import com.syvavia.ekosdk.internal.api.http.request.RegisterDeviceForPushNotificationResponse
import com.syvavia.ekosdk.internal.api.http.request.UnregisterDeviceForPushNotificationRequest
import com.syvavia.ekosdk.internal.api.http.request.UnregisterDeviceForPushNotificationResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Push token registration. These calls carry the API key instead of an access token, so EkoApi
 * builds this API on the plain client.
 */
interface EkoNotificationApi {

    /**
     * Registration and unregistration use the same api/v1/notification path and differ only in
     * HTTP method and request type; the request object is sent as the body.
     */
    @POST("api/v1/notification")
    fun registerNotificationToken(
        @Header("X-API-Key") apiKey: String,
        @Body request: RegisterDeviceForPushNotificationRequest
    ): Single<RegisterDeviceForPushNotificationResponse>

    /**
     * DELETE with a body needs the generic HTTP annotation.
     */
    @HTTP(method = "DELETE", path = "api/v1/notification", hasBody = true)
    fun unregisterNotificationToken(
        @Header("X-API-Key") apiKey: String,
        @Body request: UnregisterDeviceForPushNotificationRequest
    ): Single<UnregisterDeviceForPushNotificationResponse>
}
