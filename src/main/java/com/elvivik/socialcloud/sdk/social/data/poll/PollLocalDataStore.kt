/*
 * Reads and writes polls in the user database through its poll DAO. savePolls defers the save
 * until subscription, while observePoll and deletePoll return the DAO's own Flowable and
 * Completable directly.
 */
package com.elvivik.socialcloud.sdk.social.data.poll

import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.entity.PollEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

class PollLocalDataStore {

    fun savePolls(polls: List<PollEntity>) = Completable.fromAction {
        UserDatabase.get().pollDao().save(polls)
    }

    fun observePoll(pollId: String): Flowable<PollEntity> {
        return UserDatabase.get().pollDao().getPoll(pollId)
    }
    fun deletePoll(pollId: String): Completable {
        return UserDatabase.get().pollDao().deletePoll(pollId)
    }
}
