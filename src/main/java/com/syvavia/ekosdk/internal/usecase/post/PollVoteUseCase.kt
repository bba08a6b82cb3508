/*
 * Casts a vote on a poll by forwarding the poll id and the chosen answer ids to the repository,
 * and returns its Completable unchanged.
 */
package com.syvavia.ekosdk.internal.usecase.post

import com.elvivik.socialcloud.sdk.social.data.poll.PollRepository

import io.reactivex.rxjava3.core.Completable

class PollVoteUseCase {
    fun execute(pollId: String, answerIds: List<String>): Completable {
        return PollRepository().vote(pollId, answerIds)
    }
}
