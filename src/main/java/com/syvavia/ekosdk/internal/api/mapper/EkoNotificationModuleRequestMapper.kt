/*
 * Converts the user notification module modifiers a caller chose into NotifiableEventsRequest
 * entries for the user settings request.
 */
package com.syvavia.ekosdk.internal.api.mapper

import com.elvivik.socialcloud.sdk.core.user.AmityUserNotificationModule
import com.syvavia.ekosdk.internal.api.socket.request.NotifiableEventsRequest

internal class EkoNotificationModuleRequestMapper {

    /**
     * Builds one request entry per module modifier, in order. A null list maps to null, so the
     * request carries no modules and only the overall switch is saved.
     */
    fun map(modifiers: List<AmityUserNotificationModule.MODIFIER>?): List<NotifiableEventsRequest>? {
        // Each entry sets moduleName, from moduleName.value, with isEnabled as its switch; a null
        // includedRoles or excludedRoles leaves that role list null.
        return modifiers?.map {
            NotifiableEventsRequest(
                moduleName = it.moduleName.value,
                isPushNotifiable = it.isEnabled,
                listenFromRoleIds = it.includedRoles?.get(),
                ignoreFromRoleIds = it.excludedRoles?.get()
            )
        }
    }
}
