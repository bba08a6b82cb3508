/*
 * Room entity for the comment_flag table, extending EkoObject and keyed by comment id.
 * isFlaggedByMe merges the server count with the local override. equals, hashCode and
 * internalToString all cover the same three fields.
 */
package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.syvavia.ekosdk.EkoObject
import com.google.common.base.MoreObjects
import com.google.common.base.Objects

/**
 * Whether the current user has flagged a comment. flag is what the server last reported; localFlag is
 * what was done on this device, kept across server syncs, and wins when set.
 */
@Entity(tableName = "comment_flag")
class EkoCommentFlagEntity : EkoObject() {

    @PrimaryKey
    var commentId: String = ""
    /**
     * A count, where any value above zero means flagged.
     */
    var flag: Int = 0
    var localFlag: Boolean? = null

    /**
     * For example, flag 3 with localFlag false gives false, and flag 0 with localFlag null gives
     * false. localFlag true gives true whatever flag holds.
     */
    val isFlaggedByMe: Boolean
        get() = localFlag ?: (flag > 0)

    override fun getId(): String = commentId

    /**
     * Compares all three stored fields, in step with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is EkoCommentFlagEntity) {
            return false
        }
        return Objects.equal(commentId, other.commentId)
                && flag == other.flag
                && Objects.equal(localFlag, other.localFlag)
    }

    override fun hashCode(): Int {
        return Objects.hashCode(commentId, flag, localFlag)
    }

    override fun internalToString(toStringHelper: MoreObjects.ToStringHelper?): String {
        toStringHelper?.apply {
            add("commentId", commentId)
            add("flag", flag)
            add("localFlag", localFlag)
        }
        return super.internalToString(toStringHelper)
    }
}
