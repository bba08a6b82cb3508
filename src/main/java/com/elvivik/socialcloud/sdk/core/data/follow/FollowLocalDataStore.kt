/*
 * Wraps the local database's follow tables. It saves follow relations and follow counts, reads and
 * observes those rows, exposes Paging sources for follower and following lists, and updates
 * statuses and counts in place. The two save methods return a deferred Completable that does
 * nothing until subscribed. The read, update and paging methods call the DAO directly on the
 * caller's thread. Each method fetches its DAO from UserDatabase.get() at call time rather than
 * holding one.
 */
package com.elvivik.socialcloud.sdk.core.data.follow

import androidx.paging.PagingSource
import com.elvivik.socialcloud.sdk.core.user.AmityFollowStatus
import com.elvivik.socialcloud.sdk.core.user.AmityFollowStatusFilter
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.data.model.EkoFollowCountEntity
import com.syvavia.ekosdk.internal.data.model.EkoUserFollowStatusEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

class FollowLocalDataStore {

    fun saveFollow(follows: List<EkoUserFollowStatusEntity>): Completable {
        // fromAction defers the write until subscription. This lets FollowQueryPersister chain the
        // saves with andThen, and the subscriber decides which thread runs them.
        return Completable.fromAction { UserDatabase.get().followDao().save(follows) }
    }

    fun saveFollowCount(followCounts: List<EkoFollowCountEntity>): Completable {
        return Completable.fromAction { UserDatabase.get().followCountDao().save(followCounts) }
    }

    @Suppress("unused")
    fun getFollowCount(userId: String): EkoFollowCountEntity? {
        return UserDatabase.get().followCountDao().getByIdNow(userId)
    }

    @Suppress("unused")
    fun observeFollowCount(userId: String): Flowable<EkoFollowCountEntity> {
        return UserDatabase.get().followCountDao().getById(userId)
    }

    @Suppress("unused")
    fun observeUserFollow(sourceUserId: String, targetUserId: String): Flowable<EkoUserFollowStatusEntity> {
        return UserDatabase.get().followDao().getUserFollowById(sourceUserId, targetUserId)
    }

    fun getFollowingsPagingSource(
        userId: String,
        filter: AmityFollowStatusFilter
    ): PagingSource<Int, EkoUserFollowStatusEntity> {
        // Both paging sources come from followingPagingDao and receive the whole filter object,
        // whereas getLatestFollowing and getLatestFollower pass only filter.statuses.
        return UserDatabase.get().followingPagingDao().getFollowingPagingSource(userId, filter)
    }

    fun getFollowersPagingSource(
        userId: String,
        filter: AmityFollowStatusFilter
    ): PagingSource<Int, EkoUserFollowStatusEntity> {
        return UserDatabase.get().followingPagingDao().getFollowerPagingSource(userId, filter)
    }

    @Suppress("unused")
    fun getLatestFollowing(
        userId: String,
        filter: AmityFollowStatusFilter
    ): Flowable<EkoUserFollowStatusEntity> {
        return UserDatabase.get().followDao().getLatestFollowing(userId, filter.statuses)
    }

    @Suppress("unused")
    fun getLatestFollower(
        userId: String,
        filter: AmityFollowStatusFilter
    ): Flowable<EkoUserFollowStatusEntity> {
        return UserDatabase.get().followDao().getLatestFollower(userId, filter.statuses)
    }

    fun updateFollower(userId: String, status: AmityFollowStatus) {
        // The status is stored as its apiKey string, not as the enum. Any query that matches on
        // status must therefore use the same apiKey values.
        UserDatabase.get().followDao().updateFollower(status.apiKey, userId)
    }

    fun updateFollowing(userId: String, status: AmityFollowStatus) {
        UserDatabase.get().followDao().updateFollowing(status.apiKey, userId)
    }

    fun getFollowCountByIdNow(userId: String): EkoFollowCountEntity {
        // The !! turns a missing count row into a NullPointerException. getFollowCount returns the
        // same lookup as a nullable value instead.
        return UserDatabase.get().followCountDao().getByIdNow(userId)!!
    }

    fun updateFollowerCount(userId: String, followerCount: Int) {
        return UserDatabase.get().followCountDao().updateFollowerCount(userId, followerCount)
    }

    fun updatePendingCount(userId: String, followerCount: Int) {
        // Whatever the parameter is called, its value is written as the pending count. The same
        // applies to updateFollowingCount, which writes it as the following count.
        return UserDatabase.get().followCountDao().updatePendingCount(userId, followerCount)
    }

    fun updateFollowingCount(userId: String, followerCount: Int) {
        return UserDatabase.get().followCountDao().updateFollowingCount(userId, followerCount)
    }
}
