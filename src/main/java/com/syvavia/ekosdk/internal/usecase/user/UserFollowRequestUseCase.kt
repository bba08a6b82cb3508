/*
 * Sends a follow request for a user by ID through a new FollowRepository and emits the resulting
 * AmityFollowStatus as a Single.
 */
package com.syvavia.ekosdk.internal.usecase.user

import com.elvivik.socialcloud.sdk.core.data.follow.FollowRepository
import com.elvivik.socialcloud.sdk.core.user.AmityFollowStatus
import io.reactivex.rxjava3.core.Single

internal class UserFollowRequestUseCase {

    fun execute(userId: String): Single<AmityFollowStatus> {
        return FollowRepository().requestFollow(userId)
    }
}
