/*
 * Parses a stream query response, stores its result through the stream list mapper, and returns
 * the parsed DTO unchanged.
 */
package com.syvavia.ekosdk.internal.api.socket.call

import com.elvivik.socialcloud.sdk.socket.model.SocketResponse
import com.syvavia.ekosdk.internal.api.dto.EkoStreamQueryDto
import com.syvavia.ekosdk.internal.api.mapper.EkoStreamListMapper

internal class StreamQueryConverter : ResponseConverter<EkoStreamQueryDto> {
    override fun convert(response: SocketResponse): EkoStreamQueryDto {
        // Stores the page's streams, users and files, then returns the same DTO for its token.
        val streamQueryDto = response.getData(EkoStreamQueryDto::class.java)
        // Only the result part is stored. The mapper's null return is discarded, since the DTO
        // itself is the converter's output.
        EkoStreamListMapper.MAPPER.map(streamQueryDto.result)
        return streamQueryDto
    }
}
