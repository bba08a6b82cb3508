/*
 * Ends the current session through SessionRepository.logout, and serves as the domain entry point
 * for logging out.
 */
package com.elvivik.socialcloud.sdk.core.domain.session

import com.elvivik.socialcloud.sdk.core.data.session.SessionRepository
import io.reactivex.rxjava3.core.Completable

internal class LogoutUseCase {
    /**
     * Returns the repository's Completable, so the session only ends once a caller subscribes.
     */
    fun execute(): Completable {
        val repository = SessionRepository()
        return repository.logout()
    }
}
