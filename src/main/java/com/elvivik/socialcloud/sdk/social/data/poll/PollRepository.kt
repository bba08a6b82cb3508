/*
 * Wraps poll calls so that each remote call that changes a poll also updates local storage.
 * Create, close and vote pass the server's poll response to PollQueryPersister; delete removes the
 * local poll only after the server reports success. observePoll reads only from the local store
 * and maps each entity it emits to an AmityPoll. Each call builds its own store, persister and
 * mapper, so the class holds no state.
 */
package com.elvivik.socialcloud.sdk.social.data.poll

import com.elvivik.socialcloud.sdk.social.feed.AmityPoll
import com.elvivik.socialcloud.sdk.social.feed.AmityPollAnswer
import com.syvavia.ekosdk.EkoObjectRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

class PollRepository : EkoObjectRepository() {

    fun createPoll(question: String, answers: List<AmityPollAnswer.Data>, answerType: String, closedIn: Long?): Single<String> {
        // The response must hold at least one poll, since the new id is read from polls[0]; the id
        // is emitted only after persisting finishes, so the stored poll is in place before callers
        // use the id.
        return PollRemoteDataStore().createPoll(question, answers, answerType, closedIn)
            .flatMap { response ->
                return@flatMap PollQueryPersister().persist(response)
                    .andThen(Single.just(response.polls[0].pollId))
            }
    }

    fun observePoll(pollId: String): Flowable<AmityPoll> {
        // No network request is made here; each entity the local store emits is mapped to an
        // AmityPoll.
        return PollLocalDataStore().observePoll(pollId)
            .map { pollEntity ->
                return@map PollModelMapper().map(pollEntity)
            }
    }

    fun closePoll(pollId: String): Completable {
        return PollRemoteDataStore().closePoll(pollId)
            .flatMapCompletable { pollsResponse ->
                return@flatMapCompletable PollQueryPersister().persist(pollsResponse)
            }
    }

    fun deletePoll(pollId: String): Completable {
        return PollRemoteDataStore().deletePoll(pollId)
            .flatMapCompletable { deletedResponse ->
                return@flatMapCompletable if (deletedResponse.isSuccess) {
                    PollLocalDataStore().deletePoll(pollId)
                } else {
                    return@flatMapCompletable Completable.complete()
                }

            }
    }

    fun vote(pollId: String, answerIds: List<String>): Completable {
        // The returned polls are persisted so that local data reflects the vote.
        return PollRemoteDataStore().vote(pollId, answerIds)
            .flatMapCompletable { pollsResponse ->
                return@flatMapCompletable PollQueryPersister().persist(pollsResponse)
            }
    }
}
