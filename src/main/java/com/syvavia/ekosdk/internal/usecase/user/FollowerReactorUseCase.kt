/*
 * Returns FollowRepository's Flowable of follower relationships for one user, narrowed by the
 * given follow-status filter.
 */
package com.syvavia.ekosdk.internal.usecase.user

import com.elvivik.socialcloud.sdk.core.data.follow.FollowRepository
import com.elvivik.socialcloud.sdk.core.user.AmityFollowRelationship
import com.elvivik.socialcloud.sdk.core.user.AmityFollowStatusFilter

import io.reactivex.rxjava3.core.Flowable

/**
 * Fetch the last follower updated.
 */
internal class FollowerReactorUseCase {

    /**
     * A new FollowRepository is built on each call, and userId and filter are passed through
     * unchanged.
     */
    fun execute(userId: String, filter: AmityFollowStatusFilter): Flowable<AmityFollowRelationship> =
        FollowRepository().getLatestFollower(userId, filter)
}
