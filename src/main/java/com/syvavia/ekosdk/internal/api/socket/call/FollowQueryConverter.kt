/*
 * Converts a follow query response by parsing its data as a follow page, storing it, and then
 * returning the parsed page.
 */
package com.syvavia.ekosdk.internal.api.socket.call

import com.elvivik.socialcloud.sdk.core.data.follow.FollowQueryPersister
import com.elvivik.socialcloud.sdk.socket.model.SocketResponse
import com.syvavia.ekosdk.internal.api.dto.EkoFollowQueryDto

internal class FollowQueryConverter : ResponseConverter<EkoFollowQueryDto> {

    /**
     * Saves the page's follows, counts, users and files before returning it, unlike the paging
     * converters, whose mediators save the page themselves.
     */
    override fun convert(response: SocketResponse): EkoFollowQueryDto {
        val followQueryDto = response.getData(EkoFollowQueryDto::class.java)
        // blockingAwait rethrows any persistence error, so a failed save makes the conversion fail
        // instead of returning a page that was not stored.
        FollowQueryPersister().persist(followQueryDto).blockingAwait()
        return followQueryDto
    }
}
