/*
 * Declares the Retrofit calls for creating, updating, reading, joining, leaving and querying
 * channels. Unlike the public entry points, they return RxJava 3 Singles. In queryChannels the two
 * options parameters are marked encoded, so Retrofit writes their names and values as given. Their
 * brackets go out literally, and a token must already be URL-safe. The other query names, such as
 * tags[], are percent-encoded by Retrofit.
 */
package com.elvivik.socialcloud.sdk.chat.data.channel

import com.syvavia.ekosdk.internal.api.dto.ChannelQueryDto
import com.syvavia.ekosdk.internal.api.socket.request.ChannelUpdateRequest
import com.syvavia.ekosdk.internal.api.socket.request.CreateChannelRequest
import com.syvavia.ekosdk.internal.api.socket.request.CreateConversationWithUserIdsRequest
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit endpoints for channels; every call answers with the channels it touched, with their
 * memberships, users and files.
 */
internal interface ChannelApi {

    @POST("api/v3/channels")
    fun createChannel(@Body request: CreateChannelRequest): Single<ChannelQueryDto>

    /**
     * Creates a conversation from a list of user ids rather than a channel id.
     */
    @POST("api/v3/channels/conversation")
    fun createConversationChannel(
        @Body request: CreateConversationWithUserIdsRequest
    ): Single<ChannelQueryDto>

    /**
     * The channel id goes in the path and the changed values in the body.
     */
    @PUT("api/v3/channels/{channelId}")
    fun updateChannel(
        @Path("channelId") channelId: String,
        @Body request: ChannelUpdateRequest
    ): Single<ChannelQueryDto>

    @GET("api/v3/channels/{channelId}")
    fun getChannel(@Path("channelId") channelId: String): Single<ChannelQueryDto>

    /**
     * Joining is a POST and leaving a DELETE on the same channel path. Both answer with the
     * channel payload rather than nothing.
     */
    @POST("api/v3/channels/{channelId}/join")
    fun joinChannel(@Path("channelId") channelId: String): Single<ChannelQueryDto>

    @DELETE("api/v3/channels/{channelId}/leave")
    fun leaveChannel(@Path("channelId") channelId: String): Single<ChannelQueryDto>

    /**
     * Null parameters are left out of the query string; each list item is sent as its own
     * repeated parameter.
     */
    @GET("api/v3/channels")
    fun queryChannels(
        @Query("tags[]") includingTags: List<String>? = null,
        @Query("excludeTags[]") excludingTags: List<String>? = null,
        @Query("types[]") types: List<String>? = null,
        @Query("filter") filter: String? = null,
        @Query("sortBy") sortBy: String? = null,
        @Query("isDeleted") isDeleted: Boolean? = null,
        @Query(value = "options[limit]", encoded = true) limit: Int? = null,
        @Query(value = "options[token]", encoded = true) token: String? = null
    ): Single<ChannelQueryDto>
}
