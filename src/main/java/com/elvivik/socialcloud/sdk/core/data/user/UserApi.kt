/*
 * Retrofit interface for user endpoints: fetching one user, updating a user, keyword search with
 * sorting and paging, and flagging, unflagging or checking a flag on a user. Each call emits one
 * response, and every call except isFlaggedByMe decodes it as EkoUserListDto.
 */
package com.elvivik.socialcloud.sdk.core.data.user

import com.syvavia.ekosdk.internal.api.dto.EkoUserListDto
import com.syvavia.ekosdk.internal.api.socket.request.UserUpdateRequest
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

internal interface UserApi {

    @GET("api/v3/users/{userId}")
    fun getUser(@Path("userId") userId: String? = null): Single<EkoUserListDto>

    @PUT("api/v3/users")
    fun updateUser(@Body request: UserUpdateRequest): Single<EkoUserListDto>

    @GET("api/v3/users")
    fun queryUsers(
        @Query("keyword") keyword: String? = null,
        @Query("sortBy") sortBy: String? = null,
        @Query("options[limit]", encoded = true) limit: Int? = null,
        @Query("options[token]", encoded = true) token: String? = null
    ): Single<EkoUserListDto>

    @POST("api/v4/me/flags/{userId}")
    fun flagUser(@Path("userId") userId: String? = null): Single<EkoUserListDto>

    @DELETE("api/v4/me/flags/{userId}")
    fun unflagUser(@Path("userId") userId: String? = null): Single<EkoUserListDto>

    /**
     * Returns raw JSON, leaving the caller to read the flag field.
     */
    @GET("api/v3/users/{userId}/isFlagByMe")
    fun isFlaggedByMe(@Path("userId") userId: String? = null): Single<JsonObject>

}
