/*
 * Holds the fields of a user update request sent over the socket. Every field except userId is
 * nullable.
 */
package com.syvavia.ekosdk.internal.api.socket.request

import com.google.gson.JsonObject

data class UserUpdateRequest(
        val userId: String,
        val displayName: String?,
        val roles: List<String>?,
        val metadata: JsonObject?,
        val avatarFileId: String?,
        val avatarCustomUrl: String?,
        val description: String?
)
