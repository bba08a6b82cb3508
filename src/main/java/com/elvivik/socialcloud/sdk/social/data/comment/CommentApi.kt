/*
 * Declares the Retrofit HTTP endpoints for comments: create, update, delete, paged querying, and
 * flag, unflag and flag-status checks. Each call returns an RxJava Single that emits the decoded
 * response body once. Most endpoints return the comment-and-user list payload, while deletion
 * returns a deletion result and the flag check returns raw JSON.
 */
package com.elvivik.socialcloud.sdk.social.data.comment

import com.syvavia.ekosdk.internal.api.dto.EkoCommentAndUserListDto
import com.syvavia.ekosdk.internal.api.dto.EkoDeletionDto
import com.syvavia.ekosdk.internal.api.socket.request.CommentUpdateRequest
import com.syvavia.ekosdk.internal.api.socket.request.CreateCommentRequest
import com.google.gson.JsonObject

import io.reactivex.rxjava3.core.Single

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

internal interface CommentApi {
    @POST("api/v3/comments")
    fun createComment(@Body request: CreateCommentRequest): Single<EkoCommentAndUserListDto>

    @PUT("api/v3/comments/{commentId}")
    fun updateComment(
        @Path("commentId") commentId: String,
        @Body request: CommentUpdateRequest
    ): Single<EkoCommentAndUserListDto>

    /**
     * Deletion uses the v4 path, unlike the other endpoints here, and always sends permanent as a
     * query parameter.
     */
    @DELETE("api/v4/comments/{commentId}")
    fun deleteComment(
        @Path("commentId") commentId: String,
        @Query("permanent") permanent: Boolean
    ): Single<EkoDeletionDto>

    /**
     * Every parameter defaults to null, and Retrofit leaves null query parameters out of the URL,
     * so a call with no arguments sends no query string and callers set only the filters and
     * options they need.
     */
    @GET("api/v3/comments")
    fun queryComments(
        @Query("referenceId") referenceId: String? = null,
        @Query("referenceType") referenceType: String? = null,
        @Query("filterByParentId") filterByParentId: Boolean? = null,
        @Query("parentId") parentId: String? = null,
        @Query("isDeleted") isDeleted: Boolean? = null,
        @Query("sortBy") sortBy: String? = null,
        // option keys are sent with their square brackets unescaped
        @Query("options[limit]", encoded = true) limit: Int? = null,
        @Query("options[skip]", encoded = true) skip: Int? = null,
        @Query("options[first]", encoded = true) first: Int? = null,
        @Query("options[last]", encoded = true) last: Int? = null,
        @Query("options[type]", encoded = true) type: String? = null,
        @Query("options[token]", encoded = true) token: String? = null,
    ): Single<EkoCommentAndUserListDto>

    @POST("api/v3/comments/{commentId}/flag")
    fun flagComment(
        @Path("commentId") commentId: String
    ): Single<EkoCommentAndUserListDto>

    @DELETE("api/v3/comments/{commentId}/unflag")
    fun unflagComment(
        @Path("commentId") commentId: String
    ): Single<EkoCommentAndUserListDto>

    /**
     * Returns a bare JsonObject rather than a typed DTO, so callers read the flag state from its
     * fields themselves.
     */
    @GET("api/v3/comments/{commentId}/isflagbyme")
    fun isFlaggedByMe(
        @Path("commentId") commentId: String
    ): Single<JsonObject>
}
