/*
 * Converts message DTOs into flag records, one per message in the same order, each holding only
 * the message id and its flag value.
 */
package com.elvivik.socialcloud.sdk.chat.data.message.flag

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.syvavia.ekosdk.internal.api.dto.EkoMessageDto
import com.syvavia.ekosdk.internal.data.model.EkoMessageFlag

class MessageFlagEntityMapper : EntityMapper<EkoMessageDto, EkoMessageFlag>() {

    // EkoMessageFlag::localFlag is not set from the raw response.
    override fun map(list: List<EkoMessageDto>): List<EkoMessageFlag> {
        // An empty input list yields an empty list.
        return list.map {
            EkoMessageFlag().apply {
                messageId = it.messageId
                flag = it.flag
            }
        }
    }
}
