package com.syvavia.ekosdk.internal.api.socket.request

import com.google.gson.JsonObject

/**
 * Abstract
 * Request object to update community
 *
 * @property communityId
 * @property displayName this will be the name of the community
 * @property description description of the community
 * @property isPublic boolean denoting whether the community is public or not
 * @property categoryIds list of categories that the community wants to be associated with
 * @property metadata JsonObject to hold custom metadata
 * @property avatarFileId id of the community image / avatar of the community
 * @property needApprovalOnPostCreation boolean denoting whether the community posts must be approved by the moderator
 * @property onlyAdminCanPost boolean denoting whether the community posts can only be done by the admins
 */
data class CommunityUpdateRequest(
        val communityId: String,
        val displayName: String? = null,
        val description: String? = null,
        val isPublic: Boolean? = null,
        val categoryIds: List<String>? = null,
        val metadata: JsonObject? = null,
        val avatarFileId: String?,
        val needApprovalOnPostCreation: Boolean? = null,
        val onlyAdminCanPost: Boolean? = null
)
