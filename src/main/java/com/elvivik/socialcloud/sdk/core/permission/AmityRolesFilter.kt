/*
 * Sealed filter with three cases: All holds no roles, while ONLY and NOT each carry AmityRoles.
 */
package com.elvivik.socialcloud.sdk.core.permission

sealed class AmityRolesFilter {
    object All: AmityRolesFilter()
    class ONLY(val roles: AmityRoles): AmityRolesFilter()
    class NOT(val roles: AmityRoles): AmityRolesFilter()
}
