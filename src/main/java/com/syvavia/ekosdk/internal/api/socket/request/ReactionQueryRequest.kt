/*
 * Describes a socket request that queries reactions on one referenced item, with a nested options
 * object for the reaction name and paging.
 */
package com.syvavia.ekosdk.internal.api.socket.request

import com.elvivik.socialcloud.sdk.socket.model.SocketRequest

data class ReactionQueryRequest(
    var referenceId: String? = null,
    var referenceType: String? = null,

    var options: ReactionQueryOptions = ReactionQueryOptions()

) : SocketRequest {
    override fun method(): String = "reaction.query"

    /**
     * By default, reactionName is empty, and skip, limit and token are null.
     */
    data class ReactionQueryOptions(
        var reactionName: String = "",
        var skip: Int? = null,
        var limit: Int? = null,
        var token: String? = null
    )
}
