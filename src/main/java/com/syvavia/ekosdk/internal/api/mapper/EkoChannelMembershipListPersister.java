/*
 * Persists a list of channel membership DTOs by handing the list, MAPPER and the channel
 * membership DAO of UserDatabase to the inherited persistChanges.
 */
package com.syvavia.ekosdk.internal.api.mapper;

import com.elvivik.socialcloud.sdk.chat.data.channel.membership.ChannelMembershipEntityMapper;
import com.syvavia.ekosdk.internal.api.dto.EkoChannelMembershipDto;
import com.syvavia.ekosdk.internal.data.UserDatabase;
import com.syvavia.ekosdk.internal.entity.ChannelMembershipEntity;

import java.util.List;

/**
 * Writes channel memberships with no transaction here, so each DAO call commits on its own.
 */
public class EkoChannelMembershipListPersister extends EkoObjectPersister {

    /**
     * One shared lambda; it builds a new ChannelMembershipEntityMapper for every DTO it maps.
     */
    private static final EkoObjectMapper<EkoChannelMembershipDto, ChannelMembershipEntity> MAPPER =
            channelMembershipDto -> new ChannelMembershipEntityMapper().map(channelMembershipDto);

    public static void persist(List<EkoChannelMembershipDto> channelMembershipDtoList) {
        persistChanges(
                channelMembershipDtoList,
                MAPPER,
                UserDatabase.get().channelMembershipDao()
        );
    }
}
