/*
 * Holds one poll as an immutable value: its question, answers, answer type, status, closing time,
 * and whether it is deleted or voted.
 */
package com.syvavia.ekosdk.internal.api.dto

import com.elvivik.socialcloud.sdk.social.feed.AmityPollAnswer
import org.joda.time.DateTime

data class EkoPollDto(
        val pollId: String,
        val userId: String,
        val question: String,
        val answers: List<AmityPollAnswer>,
        val answerType: String,
        val status: String,
        val closedAt: DateTime,
        val isDeleted: Boolean,
        val isVoted: Boolean
) : EkoObjectDto()
