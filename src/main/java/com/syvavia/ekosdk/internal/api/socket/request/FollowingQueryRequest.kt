/*
 * Describes a socket request that lists the users someone follows, tied to the v4
 * following.getList method name.
 */
package com.syvavia.ekosdk.internal.api.socket.request

import com.elvivik.socialcloud.sdk.socket.model.SocketRequest

/**
 * Options defaults to an empty instance, so it is never null; status and options stay mutable.
 */
data class FollowingQueryRequest(val userId: String? = null,
                                 var status: String? = null,
                                 var options: FollowQueryOptions = FollowQueryOptions()) : SocketRequest {
    override fun method(): String {
        return "v4/following.getList"
    }

    /**
     * This nested type is separate from the one in FollowerQueryRequest, though both have the same
     * fields.
     */
    data class FollowQueryOptions(var limit: Int? = null,
                                  var token: String? = null)
}
