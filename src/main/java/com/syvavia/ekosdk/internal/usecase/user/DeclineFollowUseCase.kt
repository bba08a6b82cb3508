package com.syvavia.ekosdk.internal.usecase.user

import com.elvivik.socialcloud.sdk.core.data.follow.FollowRepository

import io.reactivex.rxjava3.core.Completable

/**
 * Decline a request to follow sent by the given user.
 */
internal class DeclineFollowUseCase {
    /**
     * Completes when the follow request from userId has been declined.
     */
    fun execute(userId: String): Completable {
        return FollowRepository().declineFollow(userId)
    }
}
