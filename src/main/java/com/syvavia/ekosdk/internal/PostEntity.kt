/*
 * A Room entity row for a post, stored in table "post" and keyed by postId. Every field is mutable
 * and has a default, so the entity can be built empty and filled field by field. equals and
 * hashCode compare the listed fields by value, and internalToString adds the same fields to a
 * helper that the base class renders.
 */
package com.syvavia.ekosdk.internal

import androidx.room.Entity
import com.elvivik.socialcloud.sdk.social.feed.AmityFeedType
import com.syvavia.ekosdk.EkoObject
import com.syvavia.ekosdk.internal.api.dto.EkoMentioneesDto
import com.syvavia.ekosdk.internal.data.model.AmityReactionMap
import com.google.common.base.MoreObjects
import com.google.common.base.Objects
import com.google.gson.JsonObject
import org.bson.types.ObjectId
import org.joda.time.DateTime

/**
 * Room uses postId as the only primary key, so writing a row with an existing postId targets that
 * stored post.
 */
@Entity(tableName = "post", primaryKeys = ["postId"])
class PostEntity : EkoObject() {
    /**
     * Identity for the base class comes straight from the primary key.
     */
    override fun getId(): String = postId
    /**
     * Defaults to a new BSON ObjectId written as a hex string, so an instance that never gets an
     * id assigned still has a distinct key.
     */
    var postId: String = ObjectId.get().toHexString()
    var path: String = ""
    /**
     * Stays null for a post that has no parent.
     */
    var parentPostId: String? = null
    var postedUserId: String = ""
    var sharedUserId: String? = null
    var metadata: JsonObject? = null
    var sharedCount: Int = 0
    var reactions: AmityReactionMap = AmityReactionMap()
    var reactionCount: Int = 0
    var commentCount: Int = 0
    var flagCount: Int = 0
    var editedAt: DateTime? = null
    var isDeleted: Boolean = false
    var targetType: String = ""
    var targetId: String = ""
    var postDataType: String = ""
    var data: JsonObject? = null
    var childPostIds: List<String> = emptyList()
    /**
     * Defaults to the API key string of the published feed.
     */
    var feedType: String = AmityFeedType.PUBLISHED.apiKey
    var mentionees: List<EkoMentioneesDto> = emptyList()

    /**
     * Compares by field values rather than by reference, so two separate loads of the same row
     * compare equal; the null and same-reference checks return early before any field comparison.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other === this) return true
        return other is PostEntity
                && Objects.equal(postId, other.postId)
                && Objects.equal(path, other.path)
                && Objects.equal(parentPostId, other.parentPostId)
                && Objects.equal(postedUserId, other.postedUserId)
                && Objects.equal(sharedUserId, other.sharedUserId)
                && Objects.equal(metadata, other.metadata)
                && Objects.equal(sharedCount, other.sharedCount)
                && Objects.equal(reactions, other.reactions)
                && Objects.equal(reactionCount, other.reactionCount)
                && Objects.equal(commentCount, other.commentCount)
                && Objects.equal(flagCount, other.flagCount)
                && Objects.equal(editedAt, other.editedAt)
                && Objects.equal(isDeleted, other.isDeleted)
                && Objects.equal(targetType, other.targetType)
                && Objects.equal(targetId, other.targetId)
                && Objects.equal(data, other.data)
                && Objects.equal(childPostIds, other.childPostIds)
                && Objects.equal(feedType, other.feedType)
                && Objects.equal(mentionees, other.mentionees)
    }

    /**
     * Hashes the same fields that equals compares, so objects that are equal also have equal
     * hashes.
     */
    override fun hashCode(): Int {
        return Objects.hashCode(postId, path, parentPostId, postedUserId, sharedUserId, metadata, sharedCount, reactions, reactionCount,
            commentCount, flagCount, editedAt, isDeleted, targetType, targetId, data, childPostIds, feedType, mentionees)
    }

    /**
     * If the helper is null, apply is skipped and null is passed on to the base implementation
     * unchanged.
     */
    override fun internalToString(toStringHelper: MoreObjects.ToStringHelper?): String {
        return super.internalToString(toStringHelper?.apply {
            add("postId", postId)
            add("path", path)
            add("parentPostId", parentPostId)
            add("postedUserId", postedUserId)
            add("sharedUserId", sharedUserId)
            add("metadata", metadata)
            add("sharedCount", sharedCount)
            add("reactions", reactions)
            add("reactionCount", reactionCount)
            add("commentCount", commentCount)
            add("flagCount", flagCount)
            add("editedAt", editedAt)
            add("isDeleted", isDeleted)
            add("targetType", targetType)
            add("targetId", targetId)
            add("data", data)
            add("childPostIds", childPostIds)
            add("feedType", feedType)
            add("mentionees", mentionees)
        })
    }
}
