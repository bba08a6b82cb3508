package com.syvavia.ekosdk.internal.repository.user

import com.google.gson.JsonObject

/**
 * Every field defaults to null, so a caller sets only what it needs, for example
 * UserUpdateOption(displayName = "x").
 */
data class UserUpdateOption(
    val displayName: String? = null,
    val roles: List<String>? = null,
    val permissions: List<String>? = null,
    val metadata: JsonObject? = null,
    val avatarFileId: String? = null,
    val avatarCustomUrl: String? = null,
    val description: String? = null
)
