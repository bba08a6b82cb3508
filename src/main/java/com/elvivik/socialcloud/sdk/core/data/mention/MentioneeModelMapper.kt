/*
 * Flattens a mutable list of mention DTOs into user mentionees, one per user id, by the same rules
 * as the legacy mapper but with mutable list types.
 */
package com.elvivik.socialcloud.sdk.core.data.mention

import com.elvivik.socialcloud.sdk.core.mention.AmityMentionType
import com.elvivik.socialcloud.sdk.core.mention.AmityMentionee
import com.syvavia.ekosdk.internal.api.dto.EkoMentioneesDto

internal class MentioneeModelMapper{
    fun map(dtos: MutableList<EkoMentioneesDto>): MutableList<AmityMentionee> {
        val mentionees = mutableListOf<AmityMentionee>()
        for (dto in dtos) {
            when (AmityMentionType.enumOf(dto.type)) {
                AmityMentionType.USER -> {
                    // A null userIds list is skipped. A user id that appears twice yields two
                    // mentionees, because nothing here removes duplicates.
                    dto.userIds?.forEach { userId ->
                        mentionees.add(AmityMentionee.USER(userId = userId))
                    }
                }
                else -> {
                    // No mapper for channel is provided at the moment.
                }
            }
        }
        return mentionees
    }
}
