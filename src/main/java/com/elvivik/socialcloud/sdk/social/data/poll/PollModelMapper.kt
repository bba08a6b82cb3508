/*
 * Turns a stored PollEntity into the public AmityPoll. Every field is copied as is except
 * answerType and status, whose API key strings are converted through the AmityPoll enums'
 * fromApiKey.
 */
package com.elvivik.socialcloud.sdk.social.data.poll

import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.social.feed.AmityPoll
import com.syvavia.ekosdk.internal.entity.PollEntity

internal class PollModelMapper : ModelMapper<PollEntity, AmityPoll>() {

    override fun map(entity: PollEntity): AmityPoll {
        // The status read here is the stored API key string. closePoll in PollRemoteDataStore
        // sends Status.CLOSED.apiKey, and that same key maps back to CLOSED here.
        return AmityPoll(
            pollId = entity.pollId,
            userId = entity.userId,
            question = entity.question,
            answers = entity.answers,
            answerType = AmityPoll.AnswerType.fromApiKey(entity.answerType),
            status = AmityPoll.Status.fromApiKey(entity.status),
            closedAt = entity.closedAt,
            isDeleted = entity.isDeleted,
            isVoted = entity.isVoted,
            createdAt = entity.createdAt,
            updatedAt = entity.updatedAt
            )
    }
}
