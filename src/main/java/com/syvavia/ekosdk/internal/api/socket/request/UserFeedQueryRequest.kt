/*
 * Describes a per-user feed query over the socket, sorted by sortBy and optionally narrowed by
 * deletion state and data types.
 */
package com.syvavia.ekosdk.internal.api.socket.request

import com.elvivik.socialcloud.sdk.socket.model.SocketRequest

@Deprecated("Use PostQueryRequest")
data class UserFeedQueryRequest(
  val userId: String,
  val sortBy: String,
  val isDeleted: Boolean? = null,
  val dataTypes: List<String>? = null,
  val options: FeedQueryOptions
) : SocketRequest {
  override fun method(): String {
    return "v3/user-feed.query"
  }
}
