/*
 * Builds the socket request for the recommended-community list, reusing CommunityQueryRequest's
 * options type and defaulting to a fresh instance of it.
 */
package com.syvavia.ekosdk.internal.api.socket.request

import com.elvivik.socialcloud.sdk.socket.model.SocketRequest

data class RecommendedCommunityQueryRequest(
        var options: CommunityQueryRequest.CommunityQueryOptions = CommunityQueryRequest.CommunityQueryOptions()
) : SocketRequest {

    override fun method(): String = "v3/community.getRecommendedList"
}
