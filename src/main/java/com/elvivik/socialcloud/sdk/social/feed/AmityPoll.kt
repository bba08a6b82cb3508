/*
 * Holds an immutable, parcelable snapshot of a poll. The constructor is internal and the
 * properties are private, so outside code can create no instances and reads values only through
 * the getters. Status and AnswerType turn API strings into sealed singletons and fall back to
 * UNKNOWN for any key they do not match. The nested objects are @Parcelize themselves, so they
 * travel inside a parceled AmityPoll.
 */
package com.elvivik.socialcloud.sdk.social.feed

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import org.joda.time.DateTime

/**
 * As a data class, equals and hashCode compare all eleven constructor properties, including
 * isVoted and updatedAt, even though the properties are private.
 */
@Parcelize
data class AmityPoll internal constructor(
    private val pollId: String,
    private val userId: String,
    private val question: String,
    private val answers: List<AmityPollAnswer>,
    private val answerType: AnswerType,
    private val status: Status,
    private val closedAt: DateTime,
    private val isDeleted: Boolean,
    private val isVoted: Boolean,
    private val createdAt: DateTime,
    private val updatedAt: DateTime
) : Parcelable {

    fun getPollId(): String = pollId

    fun getUserId(): String = userId

    fun getQuestion(): String = question

    fun getAnswers(): List<AmityPollAnswer> = answers

    fun getAnswerType(): AnswerType = answerType

    fun getStatus(): Status = status

    fun getClosedAt(): DateTime = closedAt

    fun isDeleted(): Boolean = isDeleted

    fun isVoted(): Boolean = isVoted

    fun getCreatedAt(): DateTime = createdAt

    fun getUpdatedAt(): DateTime = updatedAt

    sealed class Status(val apiKey: String) : Parcelable {
        @Parcelize
        object OPEN : Status("open")
        @Parcelize
        object CLOSED : Status("closed")
        @Parcelize
        object UNKNOWN : Status("unknown")

        companion object {
            /**
             * Matching is exact and case-sensitive. "open" gives OPEN, while "Open", "" or
             * "unknown" all reach the else branch and give UNKNOWN.
             */
            fun fromApiKey(apiKey: String): Status {
                return when (apiKey) {
                    OPEN.apiKey -> OPEN
                    CLOSED.apiKey -> CLOSED
                    else -> UNKNOWN
                }
            }
        }
    }

    sealed class AnswerType(val apiKey: String) : Parcelable {
        @Parcelize
        object SINGLE : AnswerType("single")
        @Parcelize
        object MULTIPLE : AnswerType("multiple")
        @Parcelize
        object UNKNOWN : AnswerType("unknown")

        companion object {
            /**
             * Works the same way as Status.fromApiKey. "multiple" gives MULTIPLE, and any other
             * string except "single" gives UNKNOWN.
             */
            fun fromApiKey(apiKey: String): AnswerType {
                return when (apiKey) {
                    SINGLE.apiKey -> SINGLE
                    MULTIPLE.apiKey -> MULTIPLE
                    else -> UNKNOWN
                }
            }
        }
    }
}
