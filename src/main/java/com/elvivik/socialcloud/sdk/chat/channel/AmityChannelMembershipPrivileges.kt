/*
 * Holds the current user's roles and permissions in a channel, read by Gson from the "roles" and
 * "permissions" keys. Both default to empty values and are exposed only through getters.
 */
package com.elvivik.socialcloud.sdk.chat.channel

import com.elvivik.socialcloud.sdk.core.permission.AmityPermissions
import com.elvivik.socialcloud.sdk.core.permission.AmityRoles
import com.google.gson.annotations.SerializedName

/**
 * The roles and permissions the current user holds in one channel, read from the server's
 * privileges response.
 */
class AmityChannelMembershipPrivileges(
    @SerializedName("roles")
    private val roles: AmityRoles = AmityRoles(),
    @SerializedName("permissions")
    private val permissions: AmityPermissions = AmityPermissions()
) {

    fun getRoles(): AmityRoles = roles

    fun getPermissions(): AmityPermissions = permissions
}
