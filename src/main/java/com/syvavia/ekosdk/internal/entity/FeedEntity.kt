package com.syvavia.ekosdk.internal.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.syvavia.ekosdk.EkoObject
import com.google.common.base.MoreObjects
import com.google.common.base.Objects
import org.bson.types.ObjectId

/**
 * One row per feed, keyed by feedId. targetId and targetType are nullable, so a feed may exist
 * without a known target.
 */
@Entity(tableName = "feed")
open class FeedEntity : EkoObject() {
    /**
     * Defaults to a fresh ObjectId hex string, so an entity built without an id still has a unique
     * key.
     */
    @PrimaryKey
    var feedId: String = ObjectId.get().toHexString()
    var feedType: String? = null
    var targetId: String? = null
    var targetType: String? = null
    var postCount: Int = 0

    override fun getId(): String {
        return feedId
    }

    /**
     * Equality covers every stored column, including postCount. A count change alone makes two
     * snapshots unequal.
     */
    override fun equals(other: Any?): Boolean {
        //first check for null
        if (other == null) return false
        //if other is same as this reference, then must be same.
        if (other === this) return true
        //if other is not same type, return false
        if (other !is FeedEntity) return false
        //if both feedId same, check other fields
        return feedId == other.feedId && feedType == other.feedType && targetId == other.targetId &&
                targetType == other.targetType && postCount == other.postCount
    }

    /**
     * Uses the same fields as equals, so equal feeds always hash alike.
     */
    override fun hashCode(): Int {
        return Objects.hashCode(feedId, feedType, targetId, targetType, postCount)
    }

    /* Override of default toString method to print out Feed property values */
    override fun internalToString(toStringHelper: MoreObjects.ToStringHelper?): String {
        toStringHelper
                ?.add("feedId", feedId)
                ?.add("feedType", feedType)
                ?.add("targetId", targetId)
                ?.add("targetType", targetType)
                ?.add("postCount", postCount)
        return super.internalToString(toStringHelper)
    }

}
