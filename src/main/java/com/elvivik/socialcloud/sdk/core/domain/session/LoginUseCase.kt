/*
 * Logs in by passing the user id and the optional display name and auth token to a new
 * SessionRepository, returning its Completable.
 */
package com.elvivik.socialcloud.sdk.core.domain.session

import com.elvivik.socialcloud.sdk.core.data.session.SessionRepository
import io.reactivex.rxjava3.core.Completable

internal class LoginUseCase {
    fun execute(userId: String, displayName: String?, authToken: String?): Completable {
        val repository = SessionRepository()
        return repository.login(userId, displayName, authToken)
    }
}
