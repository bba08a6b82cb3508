/*
 * Stores one poll as a Room row, keyed on pollId through the entity annotation rather than a field
 * annotation. Every column is non-null with a default. A freshly built instance therefore has a
 * new id, an empty user and question, no answers, UNKNOWN answer type and status, and a closing
 * time equal to its creation moment. Equality, hashing and string output all use the same nine
 * fields.
 */
package com.syvavia.ekosdk.internal.entity

import androidx.room.Entity
import com.elvivik.socialcloud.sdk.social.feed.AmityPoll
import com.elvivik.socialcloud.sdk.social.feed.AmityPollAnswer
import com.syvavia.ekosdk.EkoObject
import com.google.common.base.MoreObjects
import com.google.common.base.Objects
import org.bson.types.ObjectId
import org.joda.time.DateTime

@Entity(tableName = "poll", primaryKeys = ["pollId"])
class PollEntity : EkoObject() {
    var pollId: String = ObjectId().toHexString()
    var userId: String = ""
    var question: String = ""
    var answers : List<AmityPollAnswer> = listOf()
    /**
     * Enum values are stored as their apiKey strings, and both default to the UNKNOWN key.
     */
    var answerType: String = AmityPoll.AnswerType.UNKNOWN.apiKey
    var status: String = AmityPoll.Status.UNKNOWN.apiKey
    /**
     * This default is evaluated at construction, so two default instances created at different
     * instants are not equal.
     */
    var closedAt: DateTime = DateTime.now()
    var isDeleted : Boolean = false
    var isVoted: Boolean = false

    override fun getId(): String {
        return pollId
    }

    override fun equals(other: Any?): Boolean {
        //first check for null
        if (other == null) return false
        //if other is same as this reference, then must be same.
        if (other === this) return true
        //if other is not same type, return false
        if (other !is PollEntity) return false
        //if both pollId same, check other fields
        return pollId == other.pollId && userId == other.userId && question == other.question && answers == other.answers && answerType == other.answerType && status == other.status && closedAt == other.closedAt && isDeleted == other.isDeleted && isVoted == other.isVoted
    }

    /**
     * Hashes exactly the set of fields that equals compares, so equal polls hash equally.
     */
    override fun hashCode(): Int {
        return Objects.hashCode(pollId, userId, question, answers, answerType, status, closedAt, isDeleted, isVoted)
    }

    /* Override of default toString method to print out Poll property values */
    override fun internalToString(toStringHelper: MoreObjects.ToStringHelper?): String {
        toStringHelper
                ?.add("pollId", pollId)
                ?.add("userId", userId)
                ?.add("question", question)
                ?.add("answers", answers)
                ?.add("answerType", answerType)
                ?.add("status", status)
                ?.add("closedAt", closedAt)
                ?.add("isDeleted", isDeleted)
                ?.add("isVoted", isVoted)

        return super.internalToString(toStringHelper)
    }
}
