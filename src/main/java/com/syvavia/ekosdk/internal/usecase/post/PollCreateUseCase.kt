/*
 * Creates a poll from a question, its answer data, an answer type string and an optional closedIn
 * value, all forwarded as is. The Single emits the string the repository returns.
 */
package com.syvavia.ekosdk.internal.usecase.post

import com.elvivik.socialcloud.sdk.social.data.poll.PollRepository
import com.elvivik.socialcloud.sdk.social.feed.AmityPollAnswer

import io.reactivex.rxjava3.core.Single

class PollCreateUseCase {
    fun execute(question: String, answers: List<AmityPollAnswer.Data>, answerType: String, closedIn: Long?): Single<String> {
        return PollRepository().createPoll(question, answers, answerType, closedIn)
    }
}
