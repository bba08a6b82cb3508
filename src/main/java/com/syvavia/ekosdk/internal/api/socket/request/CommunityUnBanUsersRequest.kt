package com.syvavia.ekosdk.internal.api.socket.request

/**
 * Abstract
 * Request object to unban users
 *
 * @property communityId
 * @property userIds users to be unbanned
 */
data class CommunityUnBanUsersRequest(
        var communityId: String? = null,
        var userIds: List<String>? = null
)
