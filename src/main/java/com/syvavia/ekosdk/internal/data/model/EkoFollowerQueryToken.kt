/*
 * Paging token for a user's follower list whose parameter map holds the user id and a
 * follow-status filter, ACCEPTED by default. The vars below copy the arguments, and changing them
 * does not rebuild that map.
 */
package com.syvavia.ekosdk.internal.data.model

import co.amity.rxremotemediator.AmityQueryToken
import com.elvivik.socialcloud.sdk.core.user.AmityFollowStatusFilter

class EkoFollowerQueryToken(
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
