/*
 * Room entity keyed by the flagged user's id that also extends EkoObject. Equality, hashing and
 * the debug string are all built from the same three stored fields.
 */
package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.syvavia.ekosdk.EkoObject
import com.google.common.base.MoreObjects
import com.google.common.base.Objects

/**
 * Whether the current user has flagged a user. flag is what the server last reported; localFlag is
 * what was done on this device, kept across server syncs, and wins when set.
 */
@Entity(tableName = "user_flag")
class EkoUserFlag : EkoObject() {

    @PrimaryKey
    var userId: String = ""
    var flag: Int = 0
    var localFlag: Boolean? = null

    /**
     * Examples: flag 2 with localFlag false reads as not flagged, flag 1 with localFlag null reads
     * as flagged, and flag 0 with localFlag true reads as flagged.
     */
    val isFlaggedByMe: Boolean
        get() = localFlag ?: (flag > 0)

    override fun getId(): String = userId

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is EkoUserFlag) {
            return false
        }
        // The whole state is compared, so a change to either flag makes two rows unequal.
        return Objects.equal(userId, other.userId)
                && flag == other.flag
                && Objects.equal(localFlag, other.localFlag)
    }

    override fun hashCode(): Int {
        return Objects.hashCode(userId, flag, localFlag)
    }

    override fun internalToString(toStringHelper: MoreObjects.ToStringHelper?): String {
        toStringHelper?.apply {
            add("userId", userId)
            add("flag", flag)
            add("localFlag", localFlag)
        }
        // Adds this row's fields to the helper, then leaves the rendering to the superclass.
        return super.internalToString(toStringHelper)
    }
}
