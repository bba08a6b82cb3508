package com.syvavia.ekosdk.internal.api.socket.request

/**
 * Paging options for a feed query; all three fields default to null.
 */
data class FeedQueryOptions(
    val skip: Int? = null,
    val limit: Int? = null,
    val token: String? = null
)
