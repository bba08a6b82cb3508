/*
 * Holds a single MAPPER lambda that copies the enabled flags and timestamps of a ChatSettingsDto
 * into a new ChatSettingsEntity.
 */
package com.syvavia.ekosdk.internal.api.mapper;

import com.syvavia.ekosdk.internal.ChatSettingsEntity;
import com.syvavia.ekosdk.internal.api.dto.ChatSettingsDto;

/**
 * The network has one set of chat settings, so every DTO maps to the entity's fixed settingId.
 */
public interface EkoChatSettingsMapper extends EkoObjectMapper<ChatSettingsDto, ChatSettingsEntity> {

    /**
     * Interface constant, so callers use EkoChatSettingsMapper.MAPPER; any field not set below
     * keeps the entity's own default.
     */
    EkoChatSettingsMapper MAPPER = chatSettingsDto -> {
        final ChatSettingsEntity chatSettings = new ChatSettingsEntity();
        chatSettings.setEnabled(chatSettingsDto.getEnabled());
        chatSettings.setAllowMentionedChannelEnabled(chatSettingsDto.isAllowMentionedChannelEnabled());
        chatSettings.setCreatedAt(chatSettingsDto.getCreatedAt());
        chatSettings.setUpdatedAt(chatSettingsDto.getUpdatedAt());

        return chatSettings;
    };
}
