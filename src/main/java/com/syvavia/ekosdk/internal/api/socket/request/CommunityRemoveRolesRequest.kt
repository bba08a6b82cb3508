package com.syvavia.ekosdk.internal.api.socket.request

/**
 * Abstract
 * Request object to remove roles from given users
 *
 * @property communityId
 * @property roles list of roles to be removed
 * @property userIds list of strings
 */
data class CommunityRemoveRolesRequest(
        var communityId: String? = null,
        var roles: List<String>? = null,
        var userIds: List<String>? = null
)
