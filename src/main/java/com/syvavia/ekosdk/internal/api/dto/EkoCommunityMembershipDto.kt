/*
 * Carries one user's membership in a community as read from JSON, plus a combined key.
 */
package com.syvavia.ekosdk.internal.api.dto

import com.elvivik.socialcloud.sdk.core.permission.AmityPermissions
import com.elvivik.socialcloud.sdk.core.permission.AmityRoles
import com.google.gson.JsonObject
import org.joda.time.DateTime

class EkoCommunityMembershipDto : EkoObjectDto() {
    val communityId: String? = null
    val channelId: String? = null
    val displayName: String? = null
    val userId: String? = null
    val lastActivity: DateTime? = null
    val communityMembership: String? = null
    val metadata: JsonObject? = null
    val isBanned: Boolean? = null
    val roles: AmityRoles? = null
    val permissions: AmityPermissions? = null

    /**
     * Joins the two ids with no separator, and a null one counts as empty: community ab with user
     * c gives abc, the same as a with bc.
     */
    fun getId() = "${communityId ?: ""}${userId ?: ""}"
}
