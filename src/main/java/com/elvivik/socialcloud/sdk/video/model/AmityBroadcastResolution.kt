/*
 * Lists the resolutions a new stream can be broadcast in, each with its server key.
 */
package com.elvivik.socialcloud.sdk.video.model

/**
 * Resolution a new stream is broadcast in; apiKey is the value sent to the server and stored in
 * the stream's resolution.
 */
enum class AmityBroadcastResolution(val apiKey: String) {
    SD("SD"),
    HD("HD"),
    FHD("FHD")
}
