/*
 * Sends poll create, close, delete and vote requests through a PollApi obtained from EkoApi on
 * each call, and returns the raw response Singles without storing anything. Closing is not a
 * separate endpoint but an update that sets the status to the closed API key.
 */
package com.elvivik.socialcloud.sdk.social.data.poll

import com.elvivik.socialcloud.sdk.social.feed.AmityPoll
import com.elvivik.socialcloud.sdk.social.feed.AmityPollAnswer
import com.syvavia.ekosdk.internal.api.EkoApi
import com.syvavia.ekosdk.internal.api.dto.EkoDeletionDto
import com.syvavia.ekosdk.internal.api.dto.EkoPollQueryDto
import com.syvavia.ekosdk.internal.api.socket.request.PollCreateRequest
import com.syvavia.ekosdk.internal.api.socket.request.PollUpdateRequest
import com.syvavia.ekosdk.internal.api.socket.request.PollVoteRequest
import io.reactivex.rxjava3.core.Single

internal class PollRemoteDataStore {

    /**
     * answers are converted to a JSON array by PollRepositoryHelper before going into the request.
     * answerType is passed as a raw string, and closedIn may be null.
     */
    fun createPoll(
        question: String,
        answers: List<AmityPollAnswer.Data>,
        answerType : String,
        closedIn: Long?
    ): Single<EkoPollQueryDto> {
        val request =
            PollCreateRequest(
                question,
                PollRepositoryHelper().convertAnswersToJsonArray(answers),
                answerType,
                closedIn)
            return EkoApi.get(PollApi::class)
                .createPoll(request)
    }

    fun closePoll(pollId: String): Single<EkoPollQueryDto> {
        val request =
                PollUpdateRequest(status = AmityPoll.Status.CLOSED.apiKey)
        return EkoApi.get(PollApi::class).updatePoll(pollId, request)
    }
    fun deletePoll(pollId: String): Single<EkoDeletionDto> {
        return EkoApi.get(PollApi::class).deletePoll(pollId)
    }

    /**
     * answerIds are sent as given, with no check here against the poll's answerType or its closed
     * status.
     */
    fun vote(pollId: String, answerIds: List<String>): Single<EkoPollQueryDto> {
        val request = PollVoteRequest(answerIds)
        return EkoApi.get(PollApi::class).votePoll(pollId, request)
    }
}
