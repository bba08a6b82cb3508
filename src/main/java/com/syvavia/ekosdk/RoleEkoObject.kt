/*
 * Exposes what role rows need: the channel or community id, the member's user id and the roles,
 * which may be null.
 */
package com.syvavia.ekosdk

import com.elvivik.socialcloud.sdk.core.permission.AmityRoles

/**
 * A membership whose roles are also kept one per row in a role table, under the id of the channel
 * or community it belongs to.
 */
interface RoleEkoObject {

    /**
     * The channel or community id the roles are stored under.
     */
    fun getReferenceRoleId(): String

    val userId: String

    val roles: AmityRoles?
}
