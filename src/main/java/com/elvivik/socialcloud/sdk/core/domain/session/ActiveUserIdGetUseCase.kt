/*
 * Gives domain code the active session's user id by delegating to SessionRepository, with no
 * caching of its own.
 */
package com.elvivik.socialcloud.sdk.core.domain.session

import com.elvivik.socialcloud.sdk.core.data.session.SessionRepository

internal class ActiveUserIdGetUseCase {
    /**
     * Reads the id of the active session user synchronously.
     */
    fun execute(): String {
        val repository = SessionRepository()
        return repository.getActiveUserId()
    }
}
