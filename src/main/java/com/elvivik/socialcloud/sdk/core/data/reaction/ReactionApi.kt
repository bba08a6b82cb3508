/*
 * Declares the Retrofit endpoints for reading, adding and removing reactions. Each call returns an
 * RxJava Single that emits the decoded response body or an error.
 */
package com.elvivik.socialcloud.sdk.core.data.reaction

import com.elvivik.socialcloud.sdk.core.data.reaction.dto.ReactionAddedDto
import com.elvivik.socialcloud.sdk.core.data.reaction.dto.ReactionRemovedDto
import com.syvavia.ekosdk.internal.api.dto.EkoReactionAndUserListDto
import com.syvavia.ekosdk.internal.api.socket.request.AddReactionRequest
import com.syvavia.ekosdk.internal.api.socket.request.RemoveReactionRequest
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Query

internal interface ReactionApi {

    /**
     * Retrofit leaves null optional arguments out of the query string. With encoded = true, the
     * bracketed names options[limit] and options[token] are sent as written rather than
     * percent-encoded.
     */
    @GET("api/v3/reactions")
    fun queryReactions(
        @Query("referenceType") referenceType: String,
        @Query("referenceId") referenceId: String,
        @Query("reactionName") reactionName: String? = null,
        @Query(value = "options[limit]", encoded = true) limit: Int? = null,
        @Query(value = "options[token]", encoded = true) token: String? = null
    ): Single<EkoReactionAndUserListDto>

    @POST("api/v2/reactions")
    fun addReaction(
        @Body request: AddReactionRequest,
    ): Single<ReactionAddedDto>

    @HTTP(method = "DELETE", path = "api/v2/reactions", hasBody = true)
    fun removeReaction(
        @Body request: RemoveReactionRequest
    ): Single<ReactionRemovedDto>
}
