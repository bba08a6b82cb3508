/*
 * Gson target for a message query page; users and files come as flat lists alongside messages, not
 * nested in each message.
 */
package com.syvavia.ekosdk.internal.api.dto

import com.syvavia.ekosdk.internal.data.model.EkoMessageQueryToken
import com.google.gson.annotations.SerializedName

/**
 * Message query response: messages with their users and files, and the paging token. Lists default
 * to empty and the token to one with no next or previous page.
 */
class MessageQueryDto {
    /**
     * Empty, not null, when the response holds no messages key.
     */
    @SerializedName("messages")
    var messages: List<EkoMessageDto> = emptyList()

    @SerializedName("users")
    var users: List<EkoUserDto> = emptyList()

    @SerializedName("files")
    var files: List<EkoFileDto> = emptyList()

    /**
     * The "paging" JSON key maps to the query token used to fetch the next page.
     */
    @SerializedName("paging")
    var token: EkoMessageQueryToken = EkoMessageQueryToken()
}
