/*
 * Room row for a community category, keyed by categoryId. Equality and hashing are based on the
 * values of all five stored fields. toString adds those same fields before passing the helper on
 * to EkoObject's own formatting.
 */
package com.syvavia.ekosdk.community.category

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.syvavia.ekosdk.EkoObject
import com.google.common.base.MoreObjects
import com.google.common.base.Objects
import com.google.gson.JsonObject
import org.bson.types.ObjectId

@Entity(tableName = "community_category", indices = [Index(value = ["categoryId"])])
open class CommunityCategoryEntity : EkoObject() {

    @PrimaryKey
    var categoryId: String = ObjectId.get().toHexString()

    var name: String = ""
    var avatarFileId: String? = null
    var metadata: JsonObject? = null

    var isDeleted: Boolean = false

    override fun getId(): String {
        return categoryId
    }

    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (other === this) {
            return true
        }
        // The exact class must match rather than pass an instanceof check, which keeps equality
        // symmetric when subclasses of this open class are compared.
        if (other.javaClass != javaClass) {
            return false
        }
        other as CommunityCategoryEntity
        return Objects.equal(categoryId, other.categoryId)
                && Objects.equal(name, other.name)
                && Objects.equal(avatarFileId, other.avatarFileId)
                && Objects.equal(metadata, other.metadata)
                && Objects.equal(isDeleted, other.isDeleted)
    }

    /**
     * Hashes exactly the fields that equals compares, so equal entities always produce the same
     * hash.
     */
    override fun hashCode(): Int {
        return Objects.hashCode(categoryId, name, avatarFileId, metadata, isDeleted)
    }

    override fun internalToString(toStringHelper: MoreObjects.ToStringHelper): String =
            toStringHelper.add("categoryId", categoryId)
                    .add("name", name)
                    .add("avatarFileId", avatarFileId)
                    .add("metadata", metadata)
                    .add("isDeleted", isDeleted)
                    .run { super.internalToString(this) }
}
