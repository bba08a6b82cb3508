/*
 * Exposes what permission rows need: the channel or community id, the member's user id and the
 * permissions, which may be null.
 */
package com.syvavia.ekosdk

import com.elvivik.socialcloud.sdk.core.permission.AmityPermissions

/**
 * A membership whose permissions are also kept one per row in a permission table, under the id of
 * the channel or community it belongs to.
 */
interface PermissionEkoObject {

    /**
     * The channel or community id the permissions are stored under.
     */
    fun getReferencePermissionId(): String

    val userId: String

    val permissions: AmityPermissions?
}
