/*
 * Queries the global feed over the socket under "v4/global-feed.query", defaulting to a newly
 * built FeedQueryOptions when none is passed.
 */
package com.syvavia.ekosdk.internal.api.socket.request

import com.elvivik.socialcloud.sdk.socket.model.SocketRequest

internal data class GlobalFeedQueryRequest(
        val options: FeedQueryOptions = FeedQueryOptions()
) : SocketRequest {
    override fun method(): String = "v4/global-feed.query"
}
