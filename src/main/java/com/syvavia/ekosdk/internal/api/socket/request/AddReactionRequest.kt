/*
 * Mutable holder that pairs a referenced item's type and id with a reaction name.
 */
package com.syvavia.ekosdk.internal.api.socket.request

data class AddReactionRequest(
        var referenceType : String,
        var referenceId : String,
        var reactionName : String
)
