/*
 * Gson target for one channel membership. Ids default to empty strings, counts to 0, flags to
 * false, and roles and permissions to empty containers, so membership is the only field that can
 * be null.
 */
package com.syvavia.ekosdk.internal.api.dto

import com.elvivik.socialcloud.sdk.core.permission.AmityPermissions
import com.elvivik.socialcloud.sdk.core.permission.AmityRoles
import com.google.gson.annotations.SerializedName

/**
 * One user's membership in one channel. membership stays null when absent; the entity mapper
 * stores that as "none".
 */
class EkoChannelMembershipDto : EkoObjectDto() {
    @SerializedName("channelId")
    var channelId: String = ""
    @SerializedName("userId")
    var userId: String = ""
    @SerializedName("membership")
    var membership: String? = null
    @SerializedName("isBanned")
    var isBanned: Boolean = false
    @SerializedName("isMuted")
    var isMuted: Boolean = false
    /**
     * Server-side segment positions, both 0 when the keys are absent.
     */
    @SerializedName("readToSegment")
    var readToSegment: Int = 0
    @SerializedName("lastMentionedSegment")
    var lastMentionedSegment: Int = 0
    /**
     * Empty rather than null when absent, unlike the nullable roles of RoleEkoObject.
     */
    @SerializedName("roles")
    var roles: AmityRoles = AmityRoles()
    @SerializedName("permissions")
    var permissions: AmityPermissions = AmityPermissions()
}
