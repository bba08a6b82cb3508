package com.elvivik.socialcloud.sdk.social.data.poll

import com.syvavia.ekosdk.internal.api.dto.EkoDeletionDto
import com.syvavia.ekosdk.internal.api.dto.EkoPollQueryDto
import com.syvavia.ekosdk.internal.api.socket.request.PollCreateRequest
import com.syvavia.ekosdk.internal.api.socket.request.PollUpdateRequest
import com.syvavia.ekosdk.internal.api.socket.request.PollVoteRequest
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * An interface for the Poll APIs.
 */
internal interface PollApi {

    /**
     * Creates a new poll. A payload with the new poll will be sent in the response.
     *
     * @param request the request to create a new poll.
     *
     * @return a Single of [EkoPollQueryDto].
     */
    @POST("api/v3/polls")
    fun createPoll(@Body request: PollCreateRequest): Single<EkoPollQueryDto>

    /**
     * Updates an existing poll. A payload with the updated poll will be sent in the response.
     *
     * @param pollId ID of the poll to be updated.
     * @param request the request to update an existing poll.
     *
     * @return a Single of [EkoPollQueryDto].
     */
    @PUT("api/v3/polls/{pollId}")
    fun updatePoll(
        @Path("pollId") pollId: String? = null,
        @Body request: PollUpdateRequest
    ): Single<EkoPollQueryDto>

    /**
     * Deletes an existing poll.
     *
     * @param pollId The ID of the poll to be deleted.
     *
     * @return a Single of [EkoDeletionDto].
     */
    @DELETE("api/v3/polls/{pollId}")
    fun deletePoll(@Path("pollId") pollId: String? = null): Single<EkoDeletionDto>

    /**
     * Votes on an existing poll. A payload with the updated poll will be sent in the response.
     *
     * @param pollId ID of the poll to vote on.
     * @param request the request to vote on the poll.
     *
     * @return a Single of [EkoPollQueryDto].
     */
    @POST("api/v3/polls/{pollId}/votes")
    fun votePoll(
        @Path("pollId") pollId: String? = null,
        @Body request: PollVoteRequest
    ): Single<EkoPollQueryDto>
}
