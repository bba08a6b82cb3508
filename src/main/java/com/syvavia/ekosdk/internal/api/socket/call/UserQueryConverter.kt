/*
 * Parses a user list response, stores it, and returns the same DTO. The write has finished before
 * convert returns.
 */
package com.syvavia.ekosdk.internal.api.socket.call

import com.elvivik.socialcloud.sdk.core.data.user.UserQueryPersister
import com.elvivik.socialcloud.sdk.socket.model.SocketResponse
import com.syvavia.ekosdk.internal.api.dto.EkoUserListDto

internal class UserQueryConverter : ResponseConverter<EkoUserListDto> {

    /**
     * Saves the page's files, users and user flags before returning it, so the ids the caller
     * keeps already point to stored users.
     */
    override fun convert(response: SocketResponse): EkoUserListDto {
        val userListDto = response.getData(EkoUserListDto::class.java)
        // blockingAwait rethrows a persistence error, so convert fails rather than returning users
        // that were never stored.
        UserQueryPersister().persist(userListDto).blockingAwait()
        return userListDto
    }
}
