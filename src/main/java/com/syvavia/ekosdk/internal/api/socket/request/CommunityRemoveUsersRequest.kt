package com.syvavia.ekosdk.internal.api.socket.request

/**
 * Abstract
 * Request object to remove users from the community
 *
 * @property communityId
 * @property userIds users to be removed
 */
data class CommunityRemoveUsersRequest(
        var communityId: String? = null,
        var userIds: List<String>? = null
)
