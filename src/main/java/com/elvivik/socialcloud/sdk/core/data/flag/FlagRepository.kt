/*
 * Answers whether the current user has flagged a given post, comment, user or message by reading
 * the local database. All four methods share one pattern: a DAO lookup runs inside a Completable
 * on the RxJava io scheduler, the calling thread waits in blockingAwait, and the value captured by
 * the callable is then returned.
 */
package com.elvivik.socialcloud.sdk.core.data.flag

import com.syvavia.ekosdk.internal.data.UserDatabase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

class FlagRepository {
    fun isPostFlaggedByMe(postId: String): Boolean {
        var isFlaggedByMe = false
        Completable.fromCallable {
            // A missing row, or a null flag on the row, gives false. The local var is written
            // inside the callable and read only after blockingAwait returns, so the caller sees
            // the finished value. An exception from the lookup is rethrown to the caller by
            // blockingAwait.
            isFlaggedByMe = UserDatabase.get().postFlagDao().getByIdNow(postId)?.isFlaggedByMe ?: false
        }.subscribeOn(Schedulers.io())
            .blockingAwait()
        return isFlaggedByMe
    }

    fun isCommentFlaggedByMe(commentId: String): Boolean {
        var isFlaggedByMe = false
        Completable.fromCallable {
            isFlaggedByMe = UserDatabase.get().commentFlagDao().getByIdNow(commentId)?.isFlaggedByMe ?: false
        }.subscribeOn(Schedulers.io())
            .blockingAwait()
        return isFlaggedByMe
    }

    fun isUserFlaggedByMe(userId: String): Boolean {
        var isFlaggedByMe = false
        Completable.fromCallable {
            isFlaggedByMe = UserDatabase.get().userFlagDao().getByIdNow(userId)?.isFlaggedByMe ?: false
        }.subscribeOn(Schedulers.io())
            .blockingAwait()
        return isFlaggedByMe
    }

    fun isMessageFlaggedByMe(messageId: String): Boolean {
        var isFlaggedByMe = false
        Completable.fromCallable {
            isFlaggedByMe = UserDatabase.get().messageFlagDao().getByIdNow(messageId)?.isFlaggedByMe ?: false
        }.subscribeOn(Schedulers.io())
            .blockingAwait()
        return isFlaggedByMe
    }
}
