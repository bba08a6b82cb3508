/*
 * Room row holding one user's follower, following and pending counts, keyed by user id. Equality,
 * hashing and the debug string all use the same four fields. So two rows for one user with
 * different counts are unequal.
 */
package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.syvavia.ekosdk.EkoObject
import com.google.common.base.MoreObjects
import com.google.common.base.Objects
import org.bson.types.ObjectId

@Entity(tableName = "user_follow_count")
class EkoFollowCountEntity(
        userId: String = ObjectId.get().toHexString(),
        followerCount: Int? = 0,
        followingCount: Int? = 0,
        pendingCount: Int? = 0
) : EkoObject() {

    /**
     * An instance built without arguments gets a fresh ObjectId hex string as its key, so two
     * default instances get different ids.
     */
    @PrimaryKey
    var userId: String = userId

    var followerCount: Int? = followerCount

    var followingCount: Int? = followingCount

    var pendingCount: Int? = pendingCount

    override fun getId(): String {
        return userId
    }

    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (other === this) {
            return true
        }

        // Any other type fails the safe cast, which yields null and then false. Objects.equal
        // counts two null counts as equal.
        return (other as? EkoFollowCountEntity)?.run {
            Objects.equal(this@EkoFollowCountEntity.userId, userId) &&
                    Objects.equal(this@EkoFollowCountEntity.followerCount, followerCount) &&
                    Objects.equal(this@EkoFollowCountEntity.followingCount, followingCount) &&
                    Objects.equal(this@EkoFollowCountEntity.pendingCount, pendingCount)
        } ?: false
    }

    /**
     * Uses the same four fields as equals, so objects that are equal always get equal hashes.
     */
    override fun hashCode(): Int {
        return Objects.hashCode(userId, followerCount, followingCount, pendingCount)
    }

    override fun internalToString(toStringHelper: MoreObjects.ToStringHelper?): String {
        toStringHelper?.apply {
            add("userId", userId)
            add("followerCount", followerCount)
            add("followingCount", followingCount)
            add("pendingCount", pendingCount)
        }
        // Adds the four fields to the helper, then leaves building the string to the superclass. A
        // null helper adds nothing.
        return super.internalToString(toStringHelper)
    }
}
