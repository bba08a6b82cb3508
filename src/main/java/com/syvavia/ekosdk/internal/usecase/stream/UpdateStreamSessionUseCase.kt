/*
 * Applies optional watch-duration and end-time changes to one stored stream session. It reads the
 * session once by id, changes only the fields whose arguments are non-null, and writes the entity
 * back inside map. ignoreElement then drops the mapped value.
 */
package com.syvavia.ekosdk.internal.usecase.stream

import com.syvavia.ekosdk.internal.repository.stream.StreamSessionRepository

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

import org.joda.time.DateTime

class UpdateStreamSessionUseCase {

    fun execute(
        sessionId: String,
        duration: Long?,
        endedAt: DateTime?
    ): Completable {

        return updateSession(sessionId, duration, endedAt)
            .subscribeOn(Schedulers.io())
    }

    private fun updateSession(
        sessionId: String,
        duration: Long?,
        endedAt: DateTime?
    ): Completable {
        val updateSessionItem = StreamSessionRepository()
            .getById(sessionId = sessionId)
            .firstOrError()

        return updateSessionItem
            .map { sessionItem ->

                duration?.let { sessionItem.watchSeconds = it }
                // A null argument leaves the stored value as it was. For example, duration 42 with
                // endedAt null updates only watchSeconds.
                endedAt?.let { sessionItem.endTime = it }

                val streamSessionRepository = StreamSessionRepository()
                streamSessionRepository.updateStreamSession(sessionItem)
            }
            .ignoreElement()
    }
}
