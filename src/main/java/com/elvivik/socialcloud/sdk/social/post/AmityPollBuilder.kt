/*
 * Collects a poll's question, answers, answer type and closing time, then creates the poll through
 * a use case. The question is fixed when the builder is made. build() takes a snapshot of the
 * other settings, and create() sends them all and emits a String result as an RxJava 2 Single.
 */
package com.elvivik.socialcloud.sdk.social.post

import com.elvivik.socialcloud.sdk.social.feed.AmityPoll
import com.elvivik.socialcloud.sdk.social.feed.AmityPollAnswer
import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.internal.usecase.post.PollCreateUseCase
import io.reactivex.Single

class AmityPollBuilder private constructor(
    private val question: String,
    private val answers: List<AmityPollAnswer.Data>,
    private val answerType: AmityPoll.AnswerType,
    private val closedIn: Long?
) {

    fun create(): Single<String> = PollCreateUseCase()
        .execute(question, answers, answerType.apiKey, closedIn)
        .toV2()

    class Builder(private val question: String) {

        private var answers: List<AmityPollAnswer.Data> = emptyList()
        private var answerType: AmityPoll.AnswerType = AmityPoll.AnswerType.SINGLE
        // Stays null unless closedIn is called, so the use case then receives null.
        private var closedIn: Long? = null

        fun answers(answers: List<AmityPollAnswer.Data>): Builder = apply {
            this.answers = answers
        }

        fun answerType(answerType: AmityPoll.AnswerType): Builder = apply {
            this.answerType = answerType
        }

        fun closedIn(closedIn: Long): Builder = apply {
            this.closedIn = closedIn
        }

        fun build() = AmityPollBuilder(
            question = question,
            answers = answers,
            answerType = answerType,
            closedIn = closedIn
        )
    }
}
