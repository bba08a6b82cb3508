/*
 * Models one comment as a parcelable value whose raw wire fields (type strings, a JSON payload and
 * a sync-state string) are stored as given and turned into typed views on each getter call. The
 * nested Reference, DataType and State types do those mappings and fall back to a default for
 * unrecognised strings, while Data parses the payload. Action methods such as delete, react,
 * report, getReactions and subscription pass the commentId, or the comment itself, to separate
 * helper objects instead of changing this instance. Several fields are internal vars, so code in
 * the same module can replace them after construction.
 */
package com.elvivik.socialcloud.sdk.social.comment

import android.os.Parcelable
import com.elvivik.socialcloud.sdk.core.JsonObjectParceler
import com.elvivik.socialcloud.sdk.core.events.AmityTopic
import com.elvivik.socialcloud.sdk.core.events.AmityTopicSubscription
import com.elvivik.socialcloud.sdk.core.events.comment.AmityCommentEvents
import com.elvivik.socialcloud.sdk.core.mention.AmityMentionee
import com.elvivik.socialcloud.sdk.core.reaction.AmityReactor
import com.elvivik.socialcloud.sdk.core.reaction.ReactionReferenceType
import com.elvivik.socialcloud.sdk.core.user.AmityUser
import com.elvivik.socialcloud.sdk.socket.util.EkoGson
import com.syvavia.core.utils.requiredNonNull
import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.ReactorObject
import com.syvavia.ekosdk.internal.data.model.AmityReactionMap
import com.syvavia.ekosdk.internal.usecase.comment.DeleteCommentUseCase
import com.google.common.base.Objects
import com.google.gson.JsonObject
import io.reactivex.Completable
import kotlinx.android.parcel.Parcelize
import kotlinx.parcelize.WriteWith
import org.bson.types.ObjectId
import org.joda.time.DateTime

/**
 * When no id is passed, a new 24-character hex ObjectId string is generated locally.
 */
@Parcelize
data class AmityComment(
        private val commentId: String = ObjectId.get().toHexString(),
        internal var referenceType: String,
        internal var referenceId: String,
        private val userId: String,
        private val parentId: String?,
        private val rootId: String?,
        private val dataType: String = DataType.TEXT.apiKey,
        private val data: @WriteWith<JsonObjectParceler> JsonObject,
        private val metadata: @WriteWith<JsonObjectParceler> JsonObject?,
        private val childrenNumber: Int,
        internal var latestReplies: List<AmityComment> = emptyList(),
        private val flagCount: Int,
        internal var myReactions: List<String>,
        private val reactionCount: Int,
        private val reactions: AmityReactionMap,
        private val isDeleted: Boolean,
        private val editedAt: DateTime?,
        private val createdAt: DateTime?,
        private val updatedAt: DateTime?,
        private val syncState: String,
        internal var mentionees: List<AmityMentionee>,
        internal var user: AmityUser?,
        internal var isFlaggedByMe: Boolean = false,
        internal val path: String

): Parcelable, ReactorObject {

    sealed class Reference {

        data class POST(val postId: String) : Reference()

        data class CONTENT(val contentId: String) : Reference()

        object UNKNOWN : Reference()

        companion object {

            /**
             * Matching is exact and case-sensitive, so a type such as "Post" or "poll" gives
             * UNKNOWN and the referenceId is dropped.
             */
            internal fun from(referenceType : String, referenceId : String) : Reference {
                return when(referenceType) {
                    "post" -> Reference.POST(referenceId)
                    "content" -> Reference.CONTENT(referenceId)
                    else -> Reference.UNKNOWN
                }
            }

        }

    }

    sealed class Data : Parcelable {

        @Parcelize
        class TEXT(
                val commentId: String,
                private val text: String? = ""
        ) : Data() {

            /**
             * A null text is returned as an empty string, so callers never receive null here.
             */
            fun getText(): String = text ?: ""

            fun edit(): AmityTextCommentEditOption {
                return AmityTextCommentEditOption(commentId)
            }

            /**
             * TEXT is a plain class, not a data class, so equality and hashing are defined by hand
             * over commentId and text together.
             */
            override fun equals(other: Any?): Boolean {
                return other != null && other is TEXT
                        && Objects.equal(other.commentId, commentId)
                        && Objects.equal(other.text, text)
            }

            override fun hashCode(): Int {
                return Objects.hashCode(commentId, text)
            }
        }

        companion object {

            // Only text comments exist, so the payload is always read as TEXT
            internal fun from(dataType: DataType, data: JsonObject): Data {
                return EkoGson.get().fromJson(data, TEXT::class.java)
            }

        }

    }

    enum class DataType(val apiKey: String) {
        TEXT("text");

        companion object {
            fun enumOf(value: String): DataType {
                // An unknown apiKey falls back to TEXT rather than failing.
                return values().find { it.apiKey == value } ?: TEXT
            }
        }
    }

    enum class State(val stateName: String) {
        CREATED("created"),
        SYNCING("syncing"),
        SYNCED("synced"),
        FAILED("failed");

        companion object {
            fun enumOf(value: String): State {
                // Any unrecognised sync state reads as SYNCED; for example, "pending" would make
                // the comment look fully synced.
                return values().find { it.stateName == value } ?: SYNCED
            }
        }
    }

    fun getCommentId(): String = commentId

    /**
     * Built fresh on each call from referenceType and referenceId, so later changes to those vars
     * show up in the result.
     */
    fun getReference(): Reference = Reference.from(referenceType, referenceId)

    fun getParentId(): String? = parentId

    fun getUserId(): String = userId

    val state: State
        get() = State.enumOf(syncState)

    fun getDataType(): DataType = DataType.enumOf(dataType)

    /**
     * The JSON payload is parsed again on every call, so each call returns a new Data object that
     * compares equal through TEXT.equals.
     */
    fun getData(): Data = Data.from(getDataType(), data)

    fun getChildrenNumber(): Int = childrenNumber

    fun getFlagCount(): Int = flagCount

    fun getReactionCount(): Int = reactionCount

    fun getReactionMap(): AmityReactionMap = reactions

    fun getMyReactions(): List<String> = myReactions

    fun getLatestReplies(): List<AmityComment> = latestReplies

    /**
     * The query builder starts from this comment's id only and does not use the cached reactions
     * map.
     */
    fun getReactions(): AmityCommentReactionQuery.Builder = AmityCommentReactionQuery.Builder(commentId)

    fun isDeleted(): Boolean = isDeleted

    fun getEditedAt(): DateTime? = editedAt

    fun getCreatedAt(): DateTime? = createdAt

    fun getUpdatedAt(): DateTime? = updatedAt

    fun getUser(): AmityUser? = user

    /**
     * True only when editedAt is strictly later than createdAt; if createdAt is null, Joda
     * compares editedAt against the current time, and a null editedAt yields a null result that is
     * passed to requiredNonNull.
     */
    fun isEdited(): Boolean = editedAt?.isAfter(createdAt).requiredNonNull()

    fun isFlaggedByMe(): Boolean = isFlaggedByMe

    fun getMetadata(): JsonObject? = metadata

    fun getMentionees(): List<AmityMentionee> = mentionees

    /**
     * The no-argument form always requests a soft delete.
     */
    fun delete(): Completable = delete(false)

    /**
     * The use case's result is converted by toV2 into the io.reactivex Completable returned here.
     */
    fun delete(hardDelete: Boolean): Completable = DeleteCommentUseCase().execute(commentId, hardDelete)
            .toV2()

    /**
     * commentId serves as the identity and updatedAt as the timestamp for the ReactorObject
     * contract.
     */
    override fun uniqueId(): String = commentId

    override fun updatedAt(): DateTime? = updatedAt

    fun react(): AmityReactor {
        return AmityReactor(ReactionReferenceType.COMMENT, commentId)
    }

    fun report(): AmityCommentFlagger {
        return AmityCommentFlagger(commentId)
    }

    fun subscription(events : AmityCommentEvents) : AmityTopicSubscription {
            // The topic receives the whole comment together with the chosen events.
            return AmityTopicSubscription(AmityTopic.COMMENT(this, events))
    }

}
