/*
 * Gives the current user's follow operations. Each changing call creates its use case for the
 * other user's id and returns an RxJava 2 Completable through toV2, while getFollowInfo streams
 * the current user's follow info. The class holds no state, so any instance behaves the same.
 */
package com.elvivik.socialcloud.sdk.core.user

import com.elvivik.socialcloud.sdk.AmityCoreClient
import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.internal.usecase.user.AcceptFollowUseCase
import com.syvavia.ekosdk.internal.usecase.user.DeclineFollowUseCase
import com.syvavia.ekosdk.internal.usecase.user.MyFollowLiveObjectUseCase
import com.syvavia.ekosdk.internal.usecase.user.RemoveFollowerUseCase
import com.syvavia.ekosdk.internal.usecase.user.UnfollowUseCase
import io.reactivex.Completable
import io.reactivex.Flowable

/**
 * Follow actions and queries of the current user.
 */
class AmityMyUserRelationship {

    /**
     * Stop following the given user
     *
     * @return Completable
     */
    fun unfollow(userId: String): Completable {
        // Like the other actions here, this creates a new use case per call, and userId names the
        // other user in the relationship.
        return UnfollowUseCase().execute(userId).toV2()
    }

    /**
     * Accept the follow request that the given user sent
     *
     * @return Completable
     */
    fun accept(userId: String): Completable {
        return AcceptFollowUseCase().execute(userId).toV2()
    }

    /**
     * Decline the follow request that the given user sent
     *
     * @return Completable
     */
    fun decline(userId: String): Completable {
        return DeclineFollowUseCase().execute(userId).toV2()
    }

    /**
     * Remove the given user from the followers
     *
     * @return Completable
     */
    fun removeFollower(userId: String): Completable {
        return RemoveFollowerUseCase().execute(userId).toV2()
    }

    /**
     * Returns a Builder; the query runs only after build() and query() or getPagingData().
     */
    fun getFollowers() = AmityMyFollowersQuery.Builder()

    /**
     * Get the follow information of the current user
     *
     * @return flowable of AmityMyFollowInfo
     */
    fun getFollowInfo(): Flowable<AmityMyFollowInfo> {
        // The current user id is read from AmityCoreClient once, when this method is called, and
        // passed as a fixed argument to the use case.
        return MyFollowLiveObjectUseCase().execute(AmityCoreClient.getUserId()).toV2()
    }
}
