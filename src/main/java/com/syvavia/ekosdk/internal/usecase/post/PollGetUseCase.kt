/*
 * Streams updates of one poll from the repository and rejects an empty id up front.
 */
package com.syvavia.ekosdk.internal.usecase.post

import com.elvivik.socialcloud.sdk.core.error.AmityError
import com.elvivik.socialcloud.sdk.core.error.AmityException
import com.elvivik.socialcloud.sdk.social.data.poll.PollRepository
import com.elvivik.socialcloud.sdk.social.feed.AmityPoll

import io.reactivex.rxjava3.core.Flowable

class PollGetUseCase {
    fun execute(pollId: String): Flowable<AmityPoll> {
        // An empty id never reaches the repository: the caller gets a Flowable that fails at once
        // with an ITEM_NOT_FOUND AmityException. A blank but non-empty id such as " " still passes
        // through.
        return if(pollId.isEmpty()) {
             Flowable.error(
                AmityException.create(
                    "pollId not found", null, AmityError.ITEM_NOT_FOUND
                )
            )
        } else {
            PollRepository().observePoll(pollId)
        }
    }
}
