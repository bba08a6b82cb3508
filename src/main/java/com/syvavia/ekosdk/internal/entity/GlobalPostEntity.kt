package com.syvavia.ekosdk.internal.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.syvavia.ekosdk.EkoObject
import com.google.common.base.MoreObjects
import com.google.common.base.Objects
import org.bson.types.ObjectId

/**
 * Keyed by postId alone, so a post appears at most once in this table. Saving it again replaces
 * its pageNumber and rank.
 */
@Entity(tableName = "global_post")
open class GlobalPostEntity : EkoObject() {
    @PrimaryKey
    var postId: String = ObjectId.get().toHexString()
    /**
     * Both pageNumber and rank default to 0 until they are assigned.
     */
    var pageNumber: Int = 0
    var rank: Int = 0

    override fun getId(): String {
        return postId
    }

    /**
     * Two rows for the same post are unequal when the page or rank differs.
     */
    override fun equals(other: Any?): Boolean {
        //first check for null
        if (other == null) return false
        //if other is same as this reference, then must be same.
        if (other === this) return true
        //if other is not same type, return false
        if (other !is GlobalPostEntity) return false
        //if both postId same, check other fields
        return postId == other.postId && pageNumber == other.pageNumber && rank == other.rank
    }

    /**
     * Hashes exactly the fields that equals compares.
     */
    override fun hashCode(): Int {
        return Objects.hashCode(postId, pageNumber, rank)
    }

    /* Override of default toString method to print out global post property values */
    override fun internalToString(toStringHelper: MoreObjects.ToStringHelper?): String {
        toStringHelper
                ?.add("postId", postId)
                ?.add("pageNumber", pageNumber)
                ?.add("rank", rank)
        return super.internalToString(toStringHelper)
    }
}
