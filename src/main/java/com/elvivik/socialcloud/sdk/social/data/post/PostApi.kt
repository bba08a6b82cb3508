/*
 * Declares the Retrofit endpoints for posts: create, query, fetch, update, delete, flag,
 * moderation and the user's global feed. Each call emits one response and mixes v3, v4 and v5
 * paths. Most calls return a post query DTO; deletion returns a deletion DTO and the flag check
 * returns raw JSON. Parameters left null are omitted from the request.
 */
package com.elvivik.socialcloud.sdk.social.data.post

import com.syvavia.ekosdk.internal.api.dto.EkoDeletionDto
import com.syvavia.ekosdk.internal.api.dto.EkoPostQueryDto
import com.syvavia.ekosdk.internal.api.socket.request.CreatePostV4Request
import com.syvavia.ekosdk.internal.api.socket.request.PostUpdateRequest
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

internal interface PostApi {
    @POST("api/v4/posts")
    fun createPost(@Body request: CreatePostV4Request): Single<EkoPostQueryDto>

    /**
     * List parameters such as feedType are sent as the same key repeated once per element, and a
     * null argument drops that key from the query.
     */
    @GET("api/v4/posts")
    fun queryPosts(
        @Query("targetType") targetType: String? = null,
        @Query("targetId") targetId: String? = null,
        @Query("sortBy") sortBy: String? = null,
        @Query("isDeleted") isDeleted: Boolean? = null,
        @Query("feedType") feedType: List<String>? = null,
        @Query("dataTypes") dataTypes: List<String>? = null,
        @Query("matchingOnlyParentPost") matchingOnlyParentPost: Boolean? = null,
        @Query(value = "options[limit]", encoded = true) limit: Int? = null,
        @Query(value = "options[token]", encoded = true) token: String? = null
    ): Single<EkoPostQueryDto>

    @GET("api/v3/posts/{postId}")
    fun getPost(
        @Path("postId") postId: String? = null
    ): Single<EkoPostQueryDto>

    /**
     * The result is raw JSON, so callers must read the flag field themselves.
     */
    @GET("api/v3/posts/{postId}/isflagbyme")
    fun isFlaggedByMe(
        @Path("postId") postId: String? = null
    ): Single<JsonObject>

    /**
     * A null permanent sends no flag and leaves the choice to the server.
     */
    @DELETE("api/v4/posts/{postId}")
    fun deletePost(
        @Path("postId") postId: String? = null,
        @Query("permanent") permanent: Boolean? = null
    ): Single<EkoDeletionDto>

    @PUT("api/v4/posts/{postId}")
    fun updatePost(
        @Path("postId") postId: String? = null,
        @Body request: PostUpdateRequest? = null
    ): Single<EkoPostQueryDto>

    @POST("api/v3/posts/{postId}/flag")
    fun flagPost(
        @Path("postId") postId: String? = null
    ): Single<EkoPostQueryDto>

    @DELETE("api/v3/posts/{postId}/unflag")
    fun unflagPost(
        @Path("postId") postId: String? = null
    ): Single<EkoPostQueryDto>

    @POST("api/v3/posts/{postId}/approve")
    fun approvePost(
        @Path("postId") postId: String? = null
    ): Single<EkoPostQueryDto>


    @POST("api/v3/posts/{postId}/decline")
    fun declinePost(
        @Path("postId") postId: String? = null
    ): Single<EkoPostQueryDto>

    /**
     * Unlike queryPosts, paging here uses the plain names limit and token rather than
     * options[...].
     */
    @GET("api/v4/me/global-feeds")
    fun globalFeedV4(
            @Query("limit") limit: Int? = null,
            @Query("token") token: String? = null
    ): Single<EkoPostQueryDto>


    /**
     * The request is the same as globalFeedV4 except for the v5 path.
     */
    @GET("api/v5/me/global-feeds")
    fun globalFeedV5(
            @Query("limit") limit: Int? = null,
            @Query("token") token: String? = null
    ): Single<EkoPostQueryDto>

}
