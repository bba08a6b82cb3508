/*
 * Returns FollowRepository's Flowable of follow information for the given user id, creating a new
 * repository on each call.
 */
package com.syvavia.ekosdk.internal.usecase.user

import com.elvivik.socialcloud.sdk.core.data.follow.FollowRepository
import com.elvivik.socialcloud.sdk.core.user.AmityUserFollowInfo

import io.reactivex.rxjava3.core.Flowable

/**
 * Get the follow informations of the specified user.
 */
internal class GetUserFollowInfoUseCase {

    fun execute(userId: String): Flowable<AmityUserFollowInfo> =
        FollowRepository().getUserFollowInfo(userId)
}
