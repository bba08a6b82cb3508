/*
 * Poll update payload whose only field, status, defaults to null.
 */
package com.syvavia.ekosdk.internal.api.socket.request

internal data class PollUpdateRequest(
        val status: String? = null
)
