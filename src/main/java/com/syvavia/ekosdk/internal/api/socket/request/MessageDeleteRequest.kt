/*
 * Deletes a single message by its id through the socket method "v3/message.delete".
 */
package com.syvavia.ekosdk.internal.api.socket.request

import com.elvivik.socialcloud.sdk.socket.model.SocketRequest

internal data class MessageDeleteRequest(
        val messageId: String
) : SocketRequest {
    override fun method(): String {
        return "v3/message.delete"
    }
}
