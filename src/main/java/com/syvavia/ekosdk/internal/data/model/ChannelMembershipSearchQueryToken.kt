/*
 * Query token for searching members of a channel, handing channel id, roles, membership filters
 * and keyword to AmityQueryToken as strapiQueryParams, together with the item ids and next and
 * previous cursors.
 */
package com.syvavia.ekosdk.internal.data.model

import co.amity.rxremotemediator.AmityQueryToken

import com.elvivik.socialcloud.sdk.chat.channel.AmityChannelMembership
import com.elvivik.socialcloud.sdk.core.permission.AmityRoles

/**
 * The params map is built once when the object is constructed, so assigning new values to these
 * var fields later leaves it unchanged, and a null keyword is sent as an empty search string.
 */
class ChannelMembershipSearchQueryToken(var channelId: String = "",
                                        var roles: AmityRoles = AmityRoles(),
                                        var filters: List<AmityChannelMembership> = listOf(),
                                        var keyword: String? = null,
                                        next: String? = null,
                                        previous: String? = null,
                                        ids: List<String> = listOf()) :
    AmityQueryToken(
        strapiQueryParams = mapOf(
            "channelId" to channelId,
            "roles" to roles,
            "memberships" to filters,
            "search" to (keyword ?: "")
        ),
        items = ids,
        next = next,
        previous = previous
    ) {
}
