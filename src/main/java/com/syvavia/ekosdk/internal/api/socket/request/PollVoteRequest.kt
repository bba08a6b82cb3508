/*
 * Vote payload that carries the list of chosen answer ids.
 */
package com.syvavia.ekosdk.internal.api.socket.request

internal data class PollVoteRequest(
        val answerIds: List<String>
)
