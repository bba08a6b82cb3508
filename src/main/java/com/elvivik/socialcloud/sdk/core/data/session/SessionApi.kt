/*
 * Retrofit endpoints for sessions. Both use the same path and send the API key in the X-API-Key
 * header.
 */
package com.elvivik.socialcloud.sdk.core.data.session

import com.syvavia.ekosdk.internal.api.http.request.RegisterDeviceDto
import com.syvavia.ekosdk.internal.api.http.request.RegisterDeviceRequest

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface SessionApi {

    /**
     * Posts the device registration body and returns the registration payload.
     */
    @POST("api/v3/sessions")
    fun registerDevice(
        @Header("X-API-Key") apiKey: String,
        @Body request: RegisterDeviceRequest
    ): Single<RegisterDeviceDto>

    /**
     * This call has no response body, so the outcome is only completion or error.
     */
    @GET("api/v3/sessions")
    fun verifyAccessToken(@Header("X-API-Key") apiKey: String): Completable
}
