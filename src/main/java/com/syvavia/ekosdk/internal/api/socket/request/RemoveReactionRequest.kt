/*
 * Identifies one reaction to remove; it implements no SocketRequest method.
 */
package com.syvavia.ekosdk.internal.api.socket.request

data class RemoveReactionRequest(
    var referenceType: String,
    var referenceId: String,
    var reactionName: String
)
