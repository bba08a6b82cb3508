/*
 * Same shape as EkoFollowerQueryToken but a separate type. The user id and status filter, ACCEPTED
 * by default, go into a parameter map fixed at construction, and the vars are independent mutable
 * copies.
 */
package com.syvavia.ekosdk.internal.data.model

import co.amity.rxremotemediator.AmityQueryToken
import com.elvivik.socialcloud.sdk.core.user.AmityFollowStatusFilter

class EkoFollowingQueryToken(
        userId: String = "",
        filter: AmityFollowStatusFilter = AmityFollowStatusFilter.ACCEPTED,
        next: String? = null,
        previous: String? = null,
        ids: List<String> = emptyList()
) : AmityQueryToken(mapOf(
        "userId" to userId,
        "filter" to filter
), ids, next, previous) {
    var userId: String = userId
    var filter: AmityFollowStatusFilter = filter
}
