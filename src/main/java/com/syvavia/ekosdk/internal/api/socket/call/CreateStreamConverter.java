/*
 * Reads a stream list from a socket response, passes it through the stream list mapper, and
 * returns the parsed list; the class is marked deprecated.
 */
package com.syvavia.ekosdk.internal.api.socket.call;

import com.elvivik.socialcloud.sdk.socket.model.SocketResponse;
import com.syvavia.ekosdk.internal.api.dto.EkoStreamListDto;
import com.syvavia.ekosdk.internal.api.mapper.EkoStreamListMapper;

@Deprecated
public class CreateStreamConverter implements ResponseConverter<EkoStreamListDto> {
    @Override
    public EkoStreamListDto convert(SocketResponse response) {
        EkoStreamListDto itemDtoList = response.getData(EkoStreamListDto.class);
        EkoStreamListMapper.MAPPER.map(itemDtoList);
        return itemDtoList;
    }
}
