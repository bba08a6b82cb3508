/*
 * Flattens mention DTOs into a list with one mentionee per user id, keeping the DTO order and the
 * order of ids within each DTO.
 */
package com.elvivik.socialcloud.sdk.core.data.mention

import com.elvivik.socialcloud.sdk.core.mention.AmityMentionType
import com.elvivik.socialcloud.sdk.core.mention.AmityMentionee
import com.syvavia.ekosdk.internal.api.dto.EkoMentioneesDto

@Deprecated(message = "Do not store Dto in entity object. To refactor this later on.")
internal class LegacyMentioneeModelMapper {
    fun map(dtos: List<EkoMentioneesDto>): List<AmityMentionee> {
        val mentionees = mutableListOf<AmityMentionee>()
        for (dto in dtos) {
            // Only USER mentions produce output. Any other type, and a USER DTO whose userIds is
            // null, adds nothing, so the result can be shorter than the input or empty.
            when (AmityMentionType.enumOf(dto.type)) {
                AmityMentionType.USER -> {
                    dto.userIds?.forEach { userId ->
                        mentionees.add(AmityMentionee.USER(userId = userId))
                    }
                }
                else -> {
                }
            }
        }
        return mentionees
    }
}
