/*
 * Retrofit declarations for the video-streaming endpoints: list streams, create one, fetch one,
 * and remove a stream's streaming URL. Each endpoint answers with an RxJava 3 Single.
 */
package com.elvivik.socialcloud.sdk.video.data.stream

import com.syvavia.ekosdk.internal.api.dto.EkoStreamListDto
import com.syvavia.ekosdk.internal.api.dto.EkoStreamQueryDto
import com.syvavia.ekosdk.internal.api.socket.request.CreateStreamRequest

import io.reactivex.rxjava3.core.Single

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface StreamApi {

    /**
     * Retrofit leaves out any query parameter passed as null, so a call with no arguments requests
     * the list without filters. List parameters are sent once per element under the bracketed
     * name.
     */
    @GET("api/v3/video-streaming/")
    fun queryVideoStreaming(
        @Query("isLive") isLive: Boolean? = null,
        @Query("statuses[]") statuses: List<String>? = null,
        @Query("userPublicIds[]") userPublicIds: List<String>? = null,
        @Query("sortBy") sortBy: String? = null,
        @Query("isDeleted") isDeleted: Boolean? = null,
        @Query(value = "options[limit]", encoded = true) limit: Int? = null,
        @Query(value = "options[token]", encoded = true) token: String? = null
    ): Single<EkoStreamQueryDto>

    @POST("api/v3/video-streaming")
    fun createVideoStreaming(
        @Body request: CreateStreamRequest
    ): Single<EkoStreamListDto>

    @GET("api/v3/video-streaming/{streamId}")
    fun getVideoStreaming(
        @Path("streamId") streamId: String
    ): Single<EkoStreamListDto>

    @DELETE("api/v3/video-streaming/{streamId}/streaming-url")
    fun disposeVideoStreaming(
        @Path("streamId") streamId: String
    ): Single<EkoStreamListDto>

}
