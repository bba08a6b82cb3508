package com.syvavia.ekosdk.internal.repository.channel

import com.elvivik.socialcloud.sdk.core.AmityTags
import com.google.gson.JsonObject

/**
 * Values sent when a channel is updated; a null value leaves that field unchanged.
 */
data class ChannelUpdateOption(
    val displayName: String? = null,
    val avatarFileId: String? = null,
    val metadata: JsonObject? = null,
    val tags: AmityTags? = null
)
