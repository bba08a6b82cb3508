/*
 * Represents one user's membership in one channel as a Room row keyed by the channel and user
 * pair. The row holds read and mention progress, the membership state, mute and ban flags, and
 * roles and permissions that resolve against the channel id. The companion `create` builds an
 * instance whose id joins the two keys. `equals`, `hashCode` and `internalToString` all cover the
 * same ten fields.
 */
package com.syvavia.ekosdk.internal.entity

import androidx.room.Entity
import com.elvivik.socialcloud.sdk.core.permission.AmityPermissions
import com.elvivik.socialcloud.sdk.core.permission.AmityRoles
import com.elvivik.socialcloud.sdk.core.user.AmityMembershipType
import com.syvavia.ekosdk.EkoObject
import com.syvavia.ekosdk.PermissionEkoObject
import com.syvavia.ekosdk.RoleEkoObject
import com.google.common.base.MoreObjects
import com.google.common.base.Objects
import org.bson.types.ObjectId

/**
 * Composite key allows one row per channel and user pair; `id` is not part of the key, though
 * `create` derives it from the same pair.
 */
@Entity(tableName = "channel_membership", primaryKeys = ["channelId", "userId"])
class ChannelMembershipEntity : EkoObject(), RoleEkoObject, PermissionEkoObject {

    private var id: String = ""
    /**
     * Defaults to a fresh ObjectId hex, so an instance built without `create` gets a unique
     * placeholder channel until overwritten.
     */
    var channelId: String = ObjectId.get().toHexString()
    override var userId: String = ""

    var readToSegment: Int = 0

    var lastMentionedSegment: Int = 0

    /**
     * Stored as the membership type's API key string, starting at NONE.
     */
    var membership: String = AmityMembershipType.NONE.apiKey
    var isMuted: Boolean = false
    var isBanned: Boolean = false
    override var roles: AmityRoles = AmityRoles()
    override var permissions: AmityPermissions = AmityPermissions()

    /**
     * Roles are looked up against the channel, not this membership's own id.
     */
    override fun getReferenceRoleId(): String {
        return channelId
    }

    override fun getReferencePermissionId(): String {
        return channelId
    }

    override fun getId(): String {
        return id
    }

    fun setId(id: String) {
        this.id = id
    }

    override fun equals(other: Any?): Boolean {
        return if (other !is ChannelMembershipEntity ) {
            false
        } else {
            // Apart from the identity shortcut, all ten fields must match, so two rows for the
            // same pair with different read progress are unequal.
            other === this || Objects.equal(id, other.id) && Objects.equal(userId, other.userId) && Objects.equal(channelId, other.channelId)
                    && Objects.equal(readToSegment, other.readToSegment)
                    && Objects.equal(lastMentionedSegment, other.lastMentionedSegment)
                    && Objects.equal(membership, other.membership)
                    && Objects.equal(isMuted, other.isMuted)
                    && Objects.equal(isBanned, other.isBanned) && Objects.equal(roles, other.roles)
                    && Objects.equal(permissions, other.permissions)
        }
    }

    override fun hashCode(): Int {
        // Uses exactly the fields compared in equals, keeping the two consistent.
        return Objects.hashCode(id, userId, channelId, readToSegment, lastMentionedSegment, membership, isMuted, isBanned, roles, permissions)
    }

    override fun internalToString(toStringHelper: MoreObjects.ToStringHelper?): String {
        // With a null helper nothing is added and the call falls through to super.
        toStringHelper?.apply {
            add("id", id)
            add("userId", userId)
            add("channelId", channelId)
            add("readToSegment", readToSegment)
            add("lastMentionedSegment", lastMentionedSegment)
            add("membership", membership)
            add("isMuted", isMuted)
            add("isBanned", isBanned)
            add("roles", roles)
            add("permissions", permissions)
        }
        return super.internalToString(toStringHelper)
    }

    companion object {
        fun create(
                channelId: String,
                userId: String
        ): ChannelMembershipEntity {
            val membership = ChannelMembershipEntity()
            // For channelId "c1" and userId "u9" the id becomes "c1#u9".
            membership.id = "$channelId#$userId"
            membership.channelId = channelId
            membership.userId = userId
            return membership
        }
    }
}
