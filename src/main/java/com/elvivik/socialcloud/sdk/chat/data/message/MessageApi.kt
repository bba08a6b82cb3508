/*
 * Declares the Retrofit endpoints for single messages and message lists under api/v3/messages.
 * Each call returns an RxJava Single that emits one parsed response or an error. Most calls return
 * a MessageQueryDto, the same type MessageEventPersister writes to local storage. Deletion returns
 * an EkoDeletionDto, and the flag check returns an untyped JsonObject.
 */
package com.elvivik.socialcloud.sdk.chat.data.message

import com.syvavia.ekosdk.internal.api.dto.EkoDeletionDto
import com.syvavia.ekosdk.internal.api.dto.MessageQueryDto
import com.syvavia.ekosdk.internal.api.socket.request.CreateMessageRequest
import com.syvavia.ekosdk.internal.api.socket.request.MessageUpdateDataRequest
import com.google.gson.JsonObject

import io.reactivex.rxjava3.core.Single

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * RESTful API for message
 */
internal interface MessageApi {

    @GET("api/v3/messages/{messageId}")
    fun getMessage(@Path("messageId") messageId: String): Single<MessageQueryDto>

    @POST("api/v3/messages")
    fun createMessage(@Body request: CreateMessageRequest): Single<MessageQueryDto>

    @PUT("api/v3/messages/{messageId}")
    fun updateMessage(@Path("messageId") messageId: String, @Body request: MessageUpdateDataRequest): Single<MessageQueryDto>

    @DELETE("api/v3/messages/{messageId}")
    fun deleteMessage(@Path("messageId") messageId: String): Single<EkoDeletionDto>

    /**
     * Retrofit leaves out every argument that is null, so callers pass only the filters they need.
     * Each element of tags or excludeTags is sent as its own repeated query pair. Parameters
     * marked encoded = true are sent without further URL encoding, so values such as the paging
     * token must already be encoded.
     */
    @GET("api/v3/messages")
    fun queryMessages(
            @Query("channelId") channelId: String? = null,
            @Query("filterByParentId") filterByParentId: Boolean? = null,
            @Query("parentId") parentId: String? = null,
            @Query("isDeleted") isDeleted: Boolean? = null,
            @Query("tags") tags: List<String>? = null,
            @Query("excludeTags") excludeTags: List<String>? = null,
            @Query(value = "type", encoded = true) dataType: String? = null,
            @Query(value = "options[skip]", encoded = true) skip: Int? = null,
            @Query(value = "options[limit]", encoded = true) limit: Int? = null,
            @Query(value = "options[first]", encoded = true) first: Int? = null,
            @Query(value = "options[last]", encoded = true) last: Int? = null,
            @Query(value = "options[type]", encoded = true) type: String? = null,
            @Query(value = "options[token]", encoded = true) token: String? = null
    ): Single<MessageQueryDto>

    @POST("api/v3/messages/{messageId}/flag")
    fun flagMessage(@Path("messageId") messageId: String): Single<MessageQueryDto>

    /**
     * Unflagging sends DELETE to its own /unflag path rather than to /flag.
     */
    @DELETE("api/v3/messages/{messageId}/unflag")
    fun unflagMessage(@Path("messageId") messageId: String): Single<MessageQueryDto>

    /**
     * The reply stays a raw JsonObject, so the caller must read the result out of the JSON itself.
     */
    @GET("api/v3/messages/{messageId}/isFlaggedByMe")
    fun isFlaggedByMe(@Path("messageId") messageId: String): Single<JsonObject>

}
