/*
 * Holds one comment as a Room row in the "comment" table, keyed by commentId. Columns record what
 * the comment belongs to, its threading through parentId and rootId, a JSON payload and metadata,
 * counters, reactions, edit time, sync state, segment number and mentionees. The user and latest
 * replies are @Ignore'd, so they exist only in memory and must be attached through their setters
 * after a row is loaded. Equality and hashing compare column values but leave out syncState,
 * myReactions, the user and the replies.
 */
package com.syvavia.ekosdk.internal.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.elvivik.socialcloud.sdk.social.comment.AmityComment
import com.syvavia.ekosdk.EkoObject
import com.syvavia.ekosdk.UserEntity
import com.syvavia.ekosdk.internal.api.dto.EkoMentioneesDto
import com.syvavia.ekosdk.internal.data.model.AmityReactionMap
import com.google.common.base.MoreObjects
import com.google.common.base.Objects
import com.google.gson.JsonObject
import org.bson.types.ObjectId
import org.joda.time.DateTime

@Entity(tableName = "comment")
data class CommentEntity(
        @PrimaryKey
        var commentId: String = ObjectId.get().toHexString(),
        var path: String = "",
        var referenceType: String = "",
        var referenceId: String = "",
        var userId: String = "",
        var parentId: String? = null,
        var rootId: String? = null,
        var dataType: String = "",
        var data: JsonObject? = null,
        var metadata: JsonObject? = null,
        var childrenNumber: Int = 0,
        var flagCount: Int = 0,
        var reactions: AmityReactionMap = AmityReactionMap(),
        var reactionCount: Int = 0,
        var isDeleted: Boolean = false,
        var editedAt: DateTime = DateTime.now(),
        var syncState: String = AmityComment.State.SYNCED.stateName,
        var segmentNumber: Int = 0,
        var mentionees: List<EkoMentioneesDto> = emptyList()
    ): EkoObject() {

    /**
     * Not stored by Room, so this stays null on a loaded row until setUser is called.
     */
    @Ignore
    private var user: UserEntity? = null

    /**
     * Not stored by Room, so this is empty on a loaded row until setLatestReplies is called.
     */
    @Ignore
    private var latestReplies: List<CommentEntity> = emptyList()

    override fun getId(): String = commentId

    fun setUser(user: UserEntity) {
        this.user = user
    }

    fun getUser(): UserEntity? {
        return user
    }

    fun setLatestReplies(commentEntity: List<CommentEntity>) {
        latestReplies = commentEntity
    }

    fun getLatestReplies(): List<CommentEntity> {
        return latestReplies
    }

    // Writes the comment id into the data object itself (or a fresh one when there is no data)
    val rawData: JsonObject
        get() {
            val rawData: JsonObject = data ?: JsonObject()
            // When data is null, the new object is never assigned back, so data stays null and
            // each read builds another object. Otherwise every read overwrites the same
            // "commentId" key.
            rawData.addProperty("commentId", commentId)
            return rawData
        }

    /**
     * Declared outside the constructor and absent from equals, hashCode and the string form.
     */
    var myReactions: List<String> = emptyList()

    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        // Two entities that differ only in syncState or myReactions count as equal. The data and
        // metadata payloads are compared with JsonObject equality.
        return other === this || (if (other !is CommentEntity) false else commentId == other.commentId && path == other.path &&
                referenceType == other.referenceType && referenceId == other.referenceId &&
                userId == other.userId && parentId == other.parentId && rootId == other.rootId &&
                dataType == other.dataType && data == other.data && metadata == other.metadata &&
                childrenNumber == other.childrenNumber && flagCount == other.flagCount &&
                reactions == other.reactions && reactionCount == other.reactionCount &&
                isDeleted == other.isDeleted && editedAt == other.editedAt && segmentNumber ==other.segmentNumber && mentionees == other.mentionees)
    }

    override fun hashCode(): Int {
        // Guava hashes the same fields that equals compares, so equal entities produce equal
        // hashes.
        return Objects.hashCode(commentId, path, referenceType, referenceId,
                userId, parentId, rootId, dataType, data, metadata, childrenNumber,
                flagCount, reactions, reactionCount, isDeleted, editedAt, segmentNumber, mentionees)
    }

    override fun internalToString(toStringHelper: MoreObjects.ToStringHelper?): String {
        // A null helper adds nothing. isDeleted and the in-memory user and replies are not listed.
        toStringHelper?.run {
            add("commentId", commentId)
            add("path", path)
            add("referenceType", referenceType)
            add("referenceId", referenceId)
            add("userId", userId)
            add("parentId", parentId)
            add("rootId", rootId)
            add("dataType", dataType)
            add("childrenNumber", childrenNumber)
            add("data", data)
            add("metadata", metadata)
            add("flagCount", flagCount)
            add("reactions", reactions)
            add("reactionCount", reactionCount)
            add("editedAt", editedAt)
            add("syncState", syncState)
            add("segmentNumber", segmentNumber)
            add("mentionees", mentionees)
        }
        return super.internalToString(toStringHelper)
    }
}
