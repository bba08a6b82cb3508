/*
 * Socket request whose only field is the list of user ids, sent under the fixed method string
 * below.
 */
package com.syvavia.ekosdk.internal.api.socket.request

import com.elvivik.socialcloud.sdk.socket.model.SocketRequest

data class UserGetRequest(
    val userIds: List<String>
) : SocketRequest {

    /**
     * Fetches the listed users in one request.
     */
    override fun method(): String {
        return "v3/user.get"
    }
}
