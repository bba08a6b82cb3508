/*
 * Carries a socket query for video streams, filtered by a status list and a deletion flag.
 */
package com.syvavia.ekosdk.internal.api.socket.request

import com.elvivik.socialcloud.sdk.socket.model.SocketRequest

/**
 * JvmOverloads lets Java callers omit options, which then default to a null limit and null token.
 */
data class StreamQueryRequest @JvmOverloads constructor(
  val statuses: List<String>,
  var isDeleted: Boolean,
  var options: StreamQueryOptions = StreamQueryOptions()
) : SocketRequest {

  override fun method(): String {
    return "v3/video-streaming.query"
  }

  data class StreamQueryOptions(
    var limit: Int? = null,
    var token: String? = null
  )
}
