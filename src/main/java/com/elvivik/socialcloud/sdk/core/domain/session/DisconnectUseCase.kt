/*
 * Disconnects the session through a new SessionRepository, handing back its Completable for the
 * caller to subscribe to.
 */
package com.elvivik.socialcloud.sdk.core.domain.session

import com.elvivik.socialcloud.sdk.core.data.session.SessionRepository
import io.reactivex.rxjava3.core.Completable

internal class DisconnectUseCase {
    fun execute(): Completable {
        val repository = SessionRepository()
        return repository.disconnect()
    }
}
