/*
 * Removes a follower by user ID through a new FollowRepository, returning its Completable
 * unchanged.
 */
package com.syvavia.ekosdk.internal.usecase.user

import com.elvivik.socialcloud.sdk.core.data.follow.FollowRepository
import io.reactivex.rxjava3.core.Completable

internal class RemoveFollowerUseCase {

    fun execute(userId: String): Completable {
        return FollowRepository().removeFollower(userId)
    }

}
