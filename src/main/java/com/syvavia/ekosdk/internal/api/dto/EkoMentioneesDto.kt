package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.annotations.SerializedName

/**
 * One mention group: its type (for example "user") and the ids it mentions. Stored as JSON inside
 * messages, posts and comments, so equality is by value.
 */
data class EkoMentioneesDto(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("userIds")
    val userIds: List<String>? = null
)
