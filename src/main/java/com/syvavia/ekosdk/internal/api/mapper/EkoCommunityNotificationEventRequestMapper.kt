/*
 * Converts the community notification modifiers a caller chose into NotifiableEventsRequest
 * entries for the settings request.
 */
package com.syvavia.ekosdk.internal.api.mapper

import com.elvivik.socialcloud.sdk.social.community.AmityCommunityNotificationEvent
import com.syvavia.ekosdk.internal.api.socket.request.NotifiableEventsRequest

internal class EkoCommunityNotificationEventRequestMapper {

    /**
     * Builds one request entry per event modifier, in order. A null list maps to null, so the
     * request carries no events and only the overall switch is saved.
     */
    fun map(modifiers: List<AmityCommunityNotificationEvent.MODIFIER>?): List<NotifiableEventsRequest>? {
        // Each entry takes eventName.value as its name and isEnabled as its switch; a null
        // includedRoles or excludedRoles leaves that role list null.
        return modifiers?.map {
            NotifiableEventsRequest(
                name = it.eventName.value,
                isPushNotifiable = it.isEnabled,
                listenFromRoleIds = it.includedRoles?.get(),
                ignoreFromRoleIds = it.excludedRoles?.get()
            )
        }
    }
}
