/*
 * Describes a socket request that lists a user's followers, tied to the v4 followers.getList
 * method name.
 */
package com.syvavia.ekosdk.internal.api.socket.request

import com.elvivik.socialcloud.sdk.socket.model.SocketRequest

/**
 * Status and options are var, so they can change after construction; options defaults to an empty
 * instance and is never null.
 */
data class FollowerQueryRequest(val userId: String? = null,
                                var status: String? = null,
                                var options: FollowQueryOptions = FollowQueryOptions()) : SocketRequest {
    override fun method(): String {
        return "v4/followers.getList"
    }

    /**
     * Limit and token both default to null.
     */
    data class FollowQueryOptions(var limit: Int? = null,
                                  var token: String? = null)
}
