/*
 * Entry point for poll operations. Creation returns a builder. Get, close, delete and vote each
 * build a new use case on every call and convert its stream to RxJava 2 types: getPoll yields a
 * Flowable of the poll, and the other actions yield a Completable.
 */
package com.elvivik.socialcloud.sdk.social.post

import com.elvivik.socialcloud.sdk.social.feed.AmityPoll
import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.internal.usecase.post.PollCloseUseCase
import com.syvavia.ekosdk.internal.usecase.post.PollDeleteUseCase
import com.syvavia.ekosdk.internal.usecase.post.PollGetUseCase
import com.syvavia.ekosdk.internal.usecase.post.PollVoteUseCase
import io.reactivex.Completable
import io.reactivex.Flowable

class AmityPollRepository {

    fun createPoll(question: String): AmityPollBuilder.Builder =
        AmityPollBuilder.Builder(question)

    fun getPoll(pollId: String): Flowable<AmityPoll> =
        PollGetUseCase().execute(pollId).toV2()

    fun closePoll(pollId: String): Completable =
        PollCloseUseCase().execute(pollId).toV2()

    fun deletePoll(pollId: String): Completable =
        PollDeleteUseCase().execute(pollId).toV2()

    fun vote(pollId: String, answerIds: List<String>): Completable =
        PollVoteUseCase().execute(pollId, answerIds).toV2()

}
