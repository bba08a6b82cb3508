/*
 * Parses the socket response's data as a channel membership privileges list and returns it
 * unchanged.
 */
package com.syvavia.ekosdk.internal.api.socket.call;

import com.elvivik.socialcloud.sdk.socket.model.SocketResponse;
import com.syvavia.ekosdk.internal.api.dto.EkoChannelMembershipPrivilegesListDto;

public class ChannelMemberPermissionsConverter implements ResponseConverter<EkoChannelMembershipPrivilegesListDto>
{
    @Override
    public EkoChannelMembershipPrivilegesListDto convert(SocketResponse response) {
        // Parsing is left to SocketResponse.getData, with the DTO class as the target type.
        EkoChannelMembershipPrivilegesListDto channelMembershipPrivilegesDtoList= response.getData(EkoChannelMembershipPrivilegesListDto.class);


        return channelMembershipPrivilegesDtoList;
    }
}
