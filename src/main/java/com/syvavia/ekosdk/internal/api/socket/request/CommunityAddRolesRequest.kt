/*
 * Plain holder of a community id, role names and user ids, with every field nullable.
 */
package com.syvavia.ekosdk.internal.api.socket.request

data class CommunityAddRolesRequest(
    var communityId: String? = null,
    var roles: List<String>? = null,
    var userIds: List<String>? = null
)
