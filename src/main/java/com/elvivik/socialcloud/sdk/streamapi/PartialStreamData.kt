package com.elvivik.socialcloud.sdk.streamapi

/**
 * What the video modules need of a stream: whether it is live, the URL it is broadcast to, and
 * its resolution.
 */
data class PartialStreamData(
    val streamId: String,
    val isLive: Boolean,
    val streamUrl: String?,
    val resolution: String
)
