/*
 * Room row holding one follow status between a source user and a target user. The key is the user
 * pair, so the table holds at most one row per direction; id is a separate hex string outside the
 * key.
 */
package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity
import com.syvavia.ekosdk.EkoObject
import com.google.common.base.MoreObjects
import com.google.common.base.Objects
import org.bson.types.ObjectId

@Entity(
    tableName = "user_follow",
    primaryKeys = ["sourceUserId", "targetUserId"]
)
data class EkoUserFollowStatusEntity(
    private var id: String = ObjectId.get().toHexString(),
    var sourceUserId: String = ObjectId.get().toHexString(),
    var targetUserId: String = ObjectId.get().toHexString(),
    var status: String? = null
) : EkoObject() {

    companion object {
        const val NONCE = 11
    }

    override fun getId(): String {
        return id
    }

    fun setId(id: String) {
        this.id = id
    }

    /**
     * Compares id too, so two rows for the same user pair and status are unequal when their
     * generated ids differ; hashCode uses the same four fields.
     */
    override fun equals(other: Any?): Boolean {
        other ?: return false
        if (other === this) return true
        return (other as? EkoUserFollowStatusEntity)?.let {
            Objects.equal(id, it.id) && Objects.equal(sourceUserId, it.sourceUserId)
                    && Objects.equal(targetUserId, it.targetUserId) && Objects.equal(status, it.status)
        } ?: false
    }

    override fun hashCode(): Int {
        return Objects.hashCode(id, sourceUserId, targetUserId, status)
    }

    /**
     * Fields are appended only when a helper is passed; the superclass result is returned either
     * way.
     */
    override fun internalToString(helper: MoreObjects.ToStringHelper?): String {
        if (helper != null) {
            helper.add("id", id)
                .add("sourceUserId", sourceUserId)
                .add("targetUserId", targetUserId)
                .add("status", status)
        }
        return super.internalToString(helper)
    }
}
