/*
 * Holds one member's record within a community as a parcelable value object: identifiers, ban
 * flag, roles, permissions, timestamps and an optional attached user. Fields stay private and are
 * read through getter methods, while roles, permissions and user are mutable inside the class or
 * module.
 */
package com.elvivik.socialcloud.sdk.social.community

import android.os.Parcelable
import com.elvivik.socialcloud.sdk.core.permission.AmityPermissions
import com.elvivik.socialcloud.sdk.core.permission.AmityRoles
import com.elvivik.socialcloud.sdk.core.user.AmityUser
import kotlinx.android.parcel.Parcelize
import org.bson.types.ObjectId
import org.joda.time.DateTime

/**
 * If the caller omits communityId, it defaults to a freshly generated ObjectId hex string, so each
 * such instance gets its own id.
 */
@Parcelize
data class AmityCommunityMember(
        private val communityId: String = ObjectId.get().toHexString(),
        private val userId: String,
        private val channelId: String,
        private val isBanned: Boolean,
        private var roles: AmityRoles,
        private var permissions: AmityPermissions,
        private val createdAt: DateTime,
        private val updatedAt: DateTime,
        internal var user: AmityUser?
) : Parcelable {

    fun getCommunityId(): String = communityId

    fun getUserId(): String = userId

    fun getChannelId(): String = channelId

    fun isBanned(): Boolean = isBanned

    /**
     * This may be null, and because user is an internal var, code in the same module can replace
     * it after construction.
     */
    fun getUser(): AmityUser? = user

    fun getRoles(): AmityRoles = roles

    fun getCreatedAt(): DateTime = createdAt

    fun getUpdatedAt(): DateTime = updatedAt
}
