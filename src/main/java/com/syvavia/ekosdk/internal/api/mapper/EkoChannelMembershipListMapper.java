/*
 * Turns a channel membership query result into database writes instead of an object, saving the
 * memberships, their users and their files.
 */
package com.syvavia.ekosdk.internal.api.mapper;

import com.syvavia.ekosdk.internal.api.dto.ChannelMembershipQueryDto;

public interface EkoChannelMembershipListMapper extends EkoObjectMapper<ChannelMembershipQueryDto, Void> {
    EkoChannelMembershipListMapper MAPPER = channelMembershipQueryDto -> {
        // Memberships, users and files are written in this order by three separate persister
        // calls.
        EkoChannelMembershipListPersister.persist(channelMembershipQueryDto.getChannelMembershipDtoList());
        EkoUserListPersister.persist(channelMembershipQueryDto.getUsers());
        EkoFileListPersister.persist(channelMembershipQueryDto.getFiles());
        // The output type is Void, so null is the only possible result.
        return null;
    };
}
