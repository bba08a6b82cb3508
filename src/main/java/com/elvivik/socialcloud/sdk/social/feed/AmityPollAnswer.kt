package com.elvivik.socialcloud.sdk.social.feed

import android.os.Parcel
import android.os.Parcelable
import com.google.common.base.Objects
import kotlinx.parcelize.Parceler
import kotlinx.android.parcel.Parcelize
import org.bson.types.ObjectId

/**
 * Every field is a constructor-free private-set var, so instances only differ through
 * parceling; a new instance gets a fresh random id.
 */
@Parcelize
class AmityPollAnswer : Parcelable {

    /**
     * Returns the poll answer identifier.
     */
    var id: String = ObjectId.get().toHexString()
        private set

    /**
     * Returns the poll answer data content.
     */
    var data: String = ""
        private set

    /**
     * Returns the poll answer data type.
     */
    var dataType: String = Data.UNKNOWN.apiKey
        private set

    /**
     * Returns the total vote count of the item.
     */
    var voteCount: Int = 0
        private set

    /**
     * Indicates whether the current user has voted for the item.
     */
    var isVotedByUser: Boolean = false
        private set

    companion object : Parceler<AmityPollAnswer> {
        override fun AmityPollAnswer.write(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(data)
            parcel.writeString(dataType)
            parcel.writeInt(voteCount)
            parcel.writeInt(if (isVotedByUser) 1 else 0)
        }

        override fun create(parcel: Parcel): AmityPollAnswer = AmityPollAnswer().apply {
            id = parcel.readString().orEmpty()
            data = parcel.readString().orEmpty()
            dataType = parcel.readString().orEmpty()
            voteCount = parcel.readInt()
            isVotedByUser = parcel.readInt() != 0
        }
    }

    /**
     * Two answers are equal only if all five fields match, including the vote count and the user's
     * vote flag.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (other === this) {
            return true
        }
        val that = other as? AmityPollAnswer
        return that?.let {
            Objects.equal(id, it.id) &&
                    Objects.equal(data, it.data) &&
                    Objects.equal(dataType, it.dataType) &&
                    Objects.equal(voteCount, it.voteCount) &&
                    Objects.equal(isVotedByUser, it.isVotedByUser)
        } ?: false
    }

    /**
     * Hashes the same five fields that equals compares, keeping the two consistent.
     */
    override fun hashCode(): Int = Objects.hashCode(
        id,
        data,
        dataType,
        voteCount,
        isVotedByUser
    )

    /**
     * apiKey is the string written into dataType; UNKNOWN is the default for a new answer.
     */
    sealed class Data(
        val apiKey: String
    ) : Parcelable {

        @Parcelize
        object UNKNOWN : Data("unknown")

        @Parcelize
        class TEXT(
            val data: String
        ) : Data("text")

    }

}
