/*
 * Turns a socket response for a following page into an EkoFollowQueryDto by deserializing its
 * data, with no caching or mapping.
 */
package com.syvavia.ekosdk.internal.api.socket.call

import com.elvivik.socialcloud.sdk.socket.model.SocketResponse
import com.syvavia.ekosdk.internal.api.dto.EkoFollowQueryDto

internal class FollowingPagingQueryConverter : ResponseConverter<EkoFollowQueryDto> {

    override fun convert(response: SocketResponse): EkoFollowQueryDto {
        return response.getData(EkoFollowQueryDto::class.java)
    }

}
