/*
 * Holds one community ID and a nullable list of user IDs.
 */
package com.syvavia.ekosdk.internal.api.socket.request

data class CommunityBanUsersRequest(
    var communityId: String? = null,
    var userIds: List<String>? = null
)
