/*
 * Unfollows a user by ID through a new FollowRepository, returning the repository's Completable as
 * is.
 */
package com.syvavia.ekosdk.internal.usecase.user

import com.elvivik.socialcloud.sdk.core.data.follow.FollowRepository
import io.reactivex.rxjava3.core.Completable

internal class UnfollowUseCase {

    fun execute(userId: String): Completable {
        return FollowRepository().unfollow(userId)
    }

}
