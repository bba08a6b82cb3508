/*
 * Fetches several messages in one socket call by sending the given message ids under
 * "v3/message.getList".
 */
package com.syvavia.ekosdk.internal.api.socket.request

import com.elvivik.socialcloud.sdk.socket.model.SocketRequest

internal data class GetMessageListRequest(
   val  messageIds: List<String>
): SocketRequest{
   override fun method(): String {
        return "v3/message.getList"
   }
}
