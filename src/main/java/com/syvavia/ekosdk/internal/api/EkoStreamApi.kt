package com.syvavia.ekosdk.internal.api

import com.syvavia.ekosdk.internal.api.http.request.StreamSessionRequest
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Video stream endpoints reached through EkoApi.stream().
 */
interface EkoStreamApi {

    /**
     * Reports finished watch sessions; the response carries no payload.
     */
    @POST("api/v3/video-streaming/sessions")
    fun sendStreamSession(
        @Header("X-API-Key") apiKey: String,
        @Body request: StreamSessionRequest
    ): Completable
}
