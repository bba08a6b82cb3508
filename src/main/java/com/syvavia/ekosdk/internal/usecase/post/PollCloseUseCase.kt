/*
 * Closes a poll by id through a newly created PollRepository and returns its Completable
 * unchanged.
 */
package com.syvavia.ekosdk.internal.usecase.post

import com.elvivik.socialcloud.sdk.social.data.poll.PollRepository

import io.reactivex.rxjava3.core.Completable

class PollCloseUseCase {
    fun execute(pollId: String): Completable {
        return PollRepository().closePoll(pollId)
    }
}
