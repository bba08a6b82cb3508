/*
 * Converts chat settings DTOs to database entities by handing each element to
 * EkoChatSettingsMapper.MAPPER, keeping list order.
 */
package com.elvivik.socialcloud.sdk.core.data.settings.network.chat

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.syvavia.ekosdk.internal.ChatSettingsEntity
import com.syvavia.ekosdk.internal.api.dto.ChatSettingsDto
import com.syvavia.ekosdk.internal.api.mapper.EkoChatSettingsMapper

internal class ChatSettingsEntityMapper : EntityMapper<ChatSettingsDto, ChatSettingsEntity>() {
    override fun map(list: List<ChatSettingsDto>): List<ChatSettingsEntity> {
        return list.map {
            // The cast throws ClassCastException if the mapper returns anything other than a
            // ChatSettingsEntity.
            EkoChatSettingsMapper.MAPPER.map(it) as ChatSettingsEntity
        }
    }
}
