/*
 * Room entity for a cached reaction that also extends EkoObject, whose createdAt and updatedAt it
 * fills in create() and compares in equals. create() turns the typed reference into the string
 * column Room stores. The rest of the class keeps equality, hashing and the debug string over the
 * entity's fields.
 */
package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity
import com.elvivik.socialcloud.sdk.core.reaction.ReactionReferenceType
import com.syvavia.ekosdk.EkoObject
import com.google.common.base.MoreObjects
import com.google.common.base.Objects
import org.joda.time.DateTime

/**
 * One reaction of one user on a post, comment or message. A user holds at most one reaction of a
 * given name on an object, so the row is keyed by the reference, the user and the name.
 */
@Entity(
    tableName = "reaction",
    primaryKeys = ["referenceType", "referenceId", "userId", "reactionName"]
)
class EkoReactionEntity : EkoObject() {

    /**
     * The server id is a plain column, not part of the key, so two rows with the same reference,
     * user and name cannot coexist even if their ids differ.
     */
    var reactionId: String = ""
    var reactionName: String = ""
    var userId: String = ""
    var userDisplayName: String? = null
    var referenceId: String = ""
    /**
     * Stored as [ReactionReferenceType.value], e.g. "post".
     */
    var referenceType: String = ""

    /**
     * Returns the server id, although Room keys rows by the four key columns; the id is empty on
     * an instance built without create().
     */
    override fun getId(): String = reactionId

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is EkoReactionEntity) {
            return false
        }
        // Unlike the flag entities, equality also compares the inherited timestamps, so the same
        // reaction saved again with a newer updatedAt counts as changed.
        return Objects.equal(reactionId, other.reactionId)
                && Objects.equal(reactionName, other.reactionName)
                && Objects.equal(userId, other.userId)
                && Objects.equal(userDisplayName, other.userDisplayName)
                && Objects.equal(referenceId, other.referenceId)
                && Objects.equal(referenceType, other.referenceType)
                && Objects.equal(createdAt, other.createdAt)
                && Objects.equal(updatedAt, other.updatedAt)
    }

    /**
     * Uses the same eight fields as equals, so equal objects always hash alike.
     */
    override fun hashCode(): Int {
        return Objects.hashCode(reactionId, reactionName, userId, userDisplayName, referenceId,
                referenceType, createdAt, updatedAt)
    }

    /**
     * Only the six own columns are added; the timestamps are not.
     */
    override fun internalToString(toStringHelper: MoreObjects.ToStringHelper?): String {
        toStringHelper?.apply {
            add("reactionId", reactionId)
            add("reactionName", reactionName)
            add("userId", userId)
            add("userDisplayName", userDisplayName)
            add("referenceId", referenceId)
            add("referenceType", referenceType)
        }
        return super.internalToString(toStringHelper)
    }

    companion object {
        @JvmStatic
        fun create(
            reactionId: String,
            referenceType: ReactionReferenceType,
            referenceId: String,
            reactionName: String,
            userId: String,
            userDisplayName: String?,
            createdAt: DateTime?,
            updatedAt: DateTime?
        ): EkoReactionEntity {
            return EkoReactionEntity().apply {
                this.reactionId = reactionId
                // Stored as the type's string value, so queries on this column must compare
                // against ReactionReferenceType.value rather than the enum.
                this.referenceType = referenceType.value
                this.referenceId = referenceId
                this.reactionName = reactionName
                this.userId = userId
                this.userDisplayName = userDisplayName
                // Null timestamps are passed through unchanged.
                this.createdAt = createdAt
                this.updatedAt = updatedAt
            }
        }
    }
}
