/*
 * Models one user's membership in one community as a Room row whose key is the pair of communityId
 * and userId, carrying ban state, metadata, roles and permissions. Roles and permissions are tied
 * to the community through the reference-id methods. A separate id and the related user object
 * stay outside equality, which compares and hashes the same eight fields that the debug string
 * lists.
 */
package com.syvavia.ekosdk.internal.entity

import androidx.room.Entity
import androidx.room.Ignore

import com.elvivik.socialcloud.sdk.core.permission.AmityPermissions
import com.elvivik.socialcloud.sdk.core.permission.AmityRoles
import com.syvavia.ekosdk.EkoObject
import com.syvavia.ekosdk.PermissionEkoObject
import com.syvavia.ekosdk.RoleEkoObject
import com.syvavia.ekosdk.UserEntity
import com.google.common.base.MoreObjects
import com.google.common.base.Objects
import com.google.gson.JsonObject

import org.bson.types.ObjectId

@Entity(tableName = "community_membership", primaryKeys = ["communityId", "userId"])
class CommunityMembershipEntity : EkoObject(), RoleEkoObject, PermissionEkoObject {
    /**
     * Not part of the primary key; it starts empty, so getId returns an empty string until setId
     * is called.
     */
    private var id = ""

    override fun getId(): String = id

    fun setId(id: String) {
        this.id = id
    }
    /**
     * Defaults to a new ObjectId hex string, so an unfilled instance still has a unique key part.
     */
    override var userId: String = ObjectId.get().toHexString()
    var communityId: String = ""

    var channelId: String? = null
    var metadata: JsonObject? = null
    var communityMembership: String? = null
    var isBanned: Boolean? = false
    override var roles: AmityRoles? = null
    override var permissions: AmityPermissions? = null

    @Ignore
    private var user: UserEntity? = null

    fun getUser(): UserEntity? = user

    fun setUser(user: UserEntity) {
        this.user = user
    }

    /**
     * Both role and permission lookups are keyed by the community id rather than by this
     * membership's own id.
     */
    override fun getReferenceRoleId(): String = communityId

    override fun getReferencePermissionId(): String = communityId

    /**
     * Returns true at once for the same reference and false for null or another type; otherwise
     * compares the eight persisted fields, leaving out id and user.
     */
    override fun equals(other: Any?): Boolean {
        other?.let {
            if (this === other) {
                return true
            }
            if (other is CommunityMembershipEntity) {
                return (Objects.equal(this.communityId, other.communityId)
                        && Objects.equal(this.userId, other.userId)
                        && Objects.equal(this.channelId, other.channelId)
                        && Objects.equal(this.metadata, other.metadata)
                        && Objects.equal(this.communityMembership, other.communityMembership)
                        && Objects.equal(this.isBanned, other.isBanned)
                        && Objects.equal(this.roles, other.roles)
                        && Objects.equal(this.permissions, other.permissions))
            } else {
                return false

            }
        } ?: return false
    }

    override fun hashCode(): Int {
        return Objects.hashCode(
            communityId,
            userId,
            channelId,
            metadata,
            communityMembership,
            isBanned,
            roles,
            permissions
        )
    }

    /**
     * A null helper is passed on to the base implementation unchanged; otherwise the same eight
     * fields are appended first.
     */
    override fun internalToString(helper: MoreObjects.ToStringHelper?): String {
        helper?.let {
            helper.add("communityId", communityId).add("userId", userId)
                .add("channelId", channelId).add("metadata", metadata)
                .add("communityMembership", communityMembership).add("isBanned", isBanned)
                .add("roles", roles).add("permissions", permissions)
        }
        return super.internalToString(helper)
    }

}
