/*
 * Declares the Retrofit endpoints for the follow feature. Through these endpoints callers can
 * send, cancel, accept or decline a follow, read follow info, and list followers or followings for
 * the current user or for another user. Each call returns an RxJava Single that emits one parsed
 * response body. Action and info calls return a follow list DTO, while the four list queries take
 * status, limit and token query parameters and return a query DTO.
 */
package com.elvivik.socialcloud.sdk.core.data.follow

import com.syvavia.ekosdk.internal.api.dto.EkoFollowListDto
import com.syvavia.ekosdk.internal.api.dto.EkoFollowQueryDto
import io.reactivex.rxjava3.core.Single
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface FollowApi {

    /**
     * Under me/following/{userId}, POST starts following userId and DELETE removes that following,
     * both for the current user.
     */
    @POST("api/v4/me/following/{userId}")
    fun requestFollow(@Path("userId") userId: String? = null): Single<EkoFollowListDto>

    @DELETE("api/v4/me/following/{userId}")
    fun unfollow(@Path("userId") userId: String? = null): Single<EkoFollowListDto>

    /**
     * Under me/followers/{userId}, POST accepts userId as a follower and DELETE declines them.
     */
    @POST("api/v4/me/followers/{userId}")
    fun acceptFollow(@Path("userId") userId: String? = null): Single<EkoFollowListDto>

    @DELETE("api/v4/me/followers/{userId}")
    fun declineFollow(@Path("userId") userId: String? = null): Single<EkoFollowListDto>

    @GET("api/v4/me/followInfo")
    fun getMyFollowInfo(): Single<EkoFollowListDto>

    /**
     * Retrofit rejects a null path value, so the null default cannot be sent as is; userId must be
     * supplied.
     */
    @GET("api/v4/users/{userId}/followInfo")
    fun getUserFollowInfo(@Path("userId") userId: String? = null): Single<EkoFollowListDto>

    /**
     * Retrofit leaves null query values out of the URL, so calling this with the defaults sends no
     * status, limit or token.
     */
    @GET("api/v4/me/followers")
    fun queryMyFollowers(
        @Query("status") status: String? = null,
        @Query("limit") limit: Int? = null,
        @Query("token") token: String? = null
    ): Single<EkoFollowQueryDto>

    @GET("api/v4/users/{userId}/followers")
    fun queryUserFollowers(
        @Path("userId") userId: String? = null,
        @Query("status") status: String? = null,
        @Query("limit") limit: Int? = null,
        @Query("token") token: String? = null
    ): Single<EkoFollowQueryDto>

    @GET("api/v4/me/following")
    fun queryMyFollowings(
        @Query("status") status: String? = null,
        @Query("limit") limit: Int? = null,
        @Query("token") token: String? = null
    ): Single<EkoFollowQueryDto>

    @GET("api/v4/users/{userId}/following")
    fun queryUserFollowings(
        @Path("userId") userId: String? = null,
        @Query("status") status: String? = null,
        @Query("limit") limit: Int? = null,
        @Query("token") token: String? = null
    ): Single<EkoFollowQueryDto>
}
