/*
 * Builds the socket request for the top trending communities, reusing the community query options
 * as its only parameter.
 */
package com.syvavia.ekosdk.internal.api.socket.request

import com.elvivik.socialcloud.sdk.socket.model.SocketRequest

data class TrendingCommunityQueryRequest(
  var options: CommunityQueryRequest.CommunityQueryOptions = CommunityQueryRequest.CommunityQueryOptions()
) : SocketRequest {

  override fun method(): String {
    return "v3/community.getTopTrendingList"
  }

}
