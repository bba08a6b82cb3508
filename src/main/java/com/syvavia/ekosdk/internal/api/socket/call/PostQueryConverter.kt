/*
 * Deserializes a post query response and passes it to EkoPostAndUserMapper.MAPPER before returning
 * the same DTO. Unlike GlobalPostQueryConverter, it neither clears nor ranks cached posts.
 */
package com.syvavia.ekosdk.internal.api.socket.call

import com.elvivik.socialcloud.sdk.socket.model.SocketResponse
import com.syvavia.ekosdk.internal.api.dto.EkoPostQueryDto
import com.syvavia.ekosdk.internal.api.mapper.EkoPostAndUserMapper

internal class PostQueryConverter : ResponseConverter<EkoPostQueryDto> {
    override fun convert(response: SocketResponse): EkoPostQueryDto {
        val postQueryDto = response.getData(EkoPostQueryDto::class.java)
        EkoPostAndUserMapper.MAPPER.map(postQueryDto)
        return postQueryDto
    }
}
