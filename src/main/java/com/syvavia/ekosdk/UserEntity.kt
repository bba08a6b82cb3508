/*
 * Maps one user to a row of the Room table "user", keyed by userId. equals compares userId through
 * isGlobalBan field by field, and hashCode hashes that same field list, so equal entities always
 * share a hash code. internalToString prints those fields and then hands the helper to EkoObject,
 * which builds the returned string.
 */
package com.syvavia.ekosdk

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.elvivik.socialcloud.sdk.core.permission.AmityPermissions
import com.elvivik.socialcloud.sdk.core.permission.AmityRoles
import com.google.common.base.MoreObjects
import com.google.common.base.Objects
import com.google.gson.JsonObject

import org.bson.types.ObjectId

@Entity(tableName = "user")
class UserEntity constructor(
    @PrimaryKey
    var userId: String = ObjectId.get().toHexString(),

    var mid: String = "",

    var path: String = "",

    var displayName: String? = null,

    var roles: AmityRoles? = null,

    var permissions: AmityPermissions? = null,

    var flagCount: Int = 0,

    var metadata: JsonObject? = null,

    var avatarFileId: String? = null,

    var avatarCustomUrl: String? = null,

    var description: String? = null,

    var isGlobalBan: Boolean = false,

    var isDeleted: Boolean = false


) : EkoObject() {
    /**
     * Returns the Room primary key as EkoObject's id, so both always agree.
     */
    override fun getId(): String = userId


    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (other === this) {
            return true
        }
        // An exact class check rather than an is-check means a subclass instance never equals a
        // UserEntity, which keeps equals symmetric.
        if (other.javaClass != javaClass) {
            return false
        }
        // The cast cannot fail after the class check. Guava's Objects.equal treats two nulls as
        // equal, so two users with null displayName still match.
        return Objects.equal(userId, (other as UserEntity).userId)
            && Objects.equal(mid, other.mid)
            && Objects.equal(path, other.path)
            && Objects.equal(displayName, other.displayName)
            && Objects.equal(roles, other.roles)
            && Objects.equal(permissions, other.permissions)
            && Objects.equal(flagCount, other.flagCount)
            && Objects.equal(metadata, other.metadata)
            && Objects.equal(avatarFileId, other.avatarFileId)
            && Objects.equal(avatarCustomUrl, other.avatarCustomUrl)
            && Objects.equal(description, other.description)
            && Objects.equal(isGlobalBan, other.isGlobalBan)
    }

    override fun hashCode(): Int {
        // Hashes the same twelve fields that equals compares; a field added to one list must be
        // added to the other too.
        return Objects.hashCode(
            userId,
            mid,
            path,
            displayName,
            roles,
            permissions,
            flagCount,
            metadata,
            avatarFileId,
            avatarCustomUrl,
            description,
            isGlobalBan
        )
    }

    override fun internalToString(toStringHelper: MoreObjects.ToStringHelper): String {
        toStringHelper.add("userId", userId)
            .add("mid", mid)
            .add("path", path)
            .add("displayName", displayName)
            .add("roles", roles)
            .add("permissions", permissions)
            .add("flagCount", flagCount)
            .add("metadata", metadata)
            .add("avatarFileId", avatarFileId)
            .add("avatarCustomUrl", avatarCustomUrl)
            .add("description", description)
            .add("isGlobalBan", isGlobalBan)
        // The fields have to be added before this call, because the parent builds the final string
        // from the filled helper.
        return super.internalToString(toStringHelper)
    }
}
