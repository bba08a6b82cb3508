/*
 * Describes a community feed query as a socket request named v3/post.query; it is deprecated in
 * favour of CommunityPostQueryRequest.
 */
package com.syvavia.ekosdk.internal.api.socket.request

import com.elvivik.socialcloud.sdk.socket.model.SocketRequest

@Deprecated("Use CommunityPostQueryRequest")
data class CommunityFeedQueryRequest(
    val targetId: String,
    val sortBy: String,
    val isDeleted: Boolean?,
    val targetType: String?,
    val feedType: String?,
    val dataTypes: List<String>? = null,
    val options: FeedQueryOptions
) : SocketRequest {
    /**
     * The fixed name of the remote method that this request calls.
     */
    override fun method(): String = "v3/post.query"
}
