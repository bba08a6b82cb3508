package com.elvivik.socialcloud.sdk.core.user

import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.internal.usecase.user.GetUserFollowInfoUseCase
import com.syvavia.ekosdk.internal.usecase.user.UserFollowRequestUseCase
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Follow actions and queries scoped to the user id given here.
 */
class AmityUserRelationship(private val userId: String) {

    /**
     * Send follow request to another user
     *
     * @return single of AmityFollowStatus
     */
    fun follow(): Single<AmityFollowStatus> {
        // Emits the resulting status, since a request may not yield a direct follow.
        return UserFollowRequestUseCase().execute(userId).toV2()
    }

    /**
     * Returns a Builder; the query runs only after build() and query() or getPagingData().
     */
    fun getFollowings() = AmityUserFollowingsQuery.Builder(userId)

    fun getFollowers() = AmityUserFollowersQuery.Builder(userId)

    /**
     * Get user's follow information
     *
     * @return flowable of AmityUserFollowInfo
     */
    fun getFollowInfo(): Flowable<AmityUserFollowInfo> {
        return GetUserFollowInfoUseCase().execute(userId).toV2()
    }
}
