/*
 * Fields for creating a community, all read-only, optional and null by default.
 */
package com.syvavia.ekosdk.internal.api.socket.request

import com.google.gson.JsonObject

/**
 * Metadata is a raw Gson JsonObject, so it accepts any JSON shape.
 */
data class CommunityCreateRequest(
    val displayName: String? = null,
    val description: String? = null,
    val categoryIds: List<String>? = null,
    val isPublic: Boolean? = null,
    val metadata: JsonObject? = null,
    val userIds: List<String>? = null,
    val avatarFileId: String? = null,
    val needApprovalOnPostCreation: Boolean? = null
)
