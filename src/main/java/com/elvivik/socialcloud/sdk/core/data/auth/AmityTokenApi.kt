/*
 * Declares the Retrofit endpoint that opens a session: a POST to api/v3/sessions that carries the
 * API key header and the device registration body.
 */
package com.elvivik.socialcloud.sdk.core.data.auth

import com.syvavia.ekosdk.internal.api.http.request.RegisterDeviceDto
import com.syvavia.ekosdk.internal.api.http.request.RegisterDeviceRequest

import io.reactivex.rxjava3.core.Single

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Retrofit builds the implementation from these annotations. The returned Single emits one
 * response or an error.
 */
interface AmityTokenApi {

    /**
     * Registers the device for the user of the request with the API key header; the result holds
     * the tokens the server issued.
     */
    @POST("api/v3/sessions")
    fun registerDevice(
        @Header("X-API-Key") apiKey: String,
        @Body request: RegisterDeviceRequest
    ): Single<RegisterDeviceDto>
}
