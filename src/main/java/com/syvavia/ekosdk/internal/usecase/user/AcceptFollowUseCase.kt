package com.syvavia.ekosdk.internal.usecase.user

import com.elvivik.socialcloud.sdk.core.data.follow.FollowRepository

import io.reactivex.rxjava3.core.Completable

/**
 * Accept a request to follow sent by the given user.
 */
internal class AcceptFollowUseCase {
    /**
     * Completes when the follow request from userId has been accepted.
     */
    fun execute(userId: String): Completable {
        return FollowRepository().acceptFollow(userId)
    }
}
