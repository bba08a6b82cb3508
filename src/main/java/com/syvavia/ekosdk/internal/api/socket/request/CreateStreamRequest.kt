/*
 * Carries the title, description, resolution and optional thumbnail file id for a new stream.
 */
package com.syvavia.ekosdk.internal.api.socket.request

class CreateStreamRequest(
    val title: String,
    val description: String,
    val resolution: String,
    val thumbnailFileId: String? = null
)
