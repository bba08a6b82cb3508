/*
 * Forwards each follow action and each follow-list query, for the current user or another user, to
 * the FollowApi service obtained from EkoApi. Each method returns that service's Single as it is,
 * with no mapping, caching or retrying. The class holds no state, and every method looks up the
 * service again instead of keeping a reference.
 */
package com.elvivik.socialcloud.sdk.core.data.follow

import com.elvivik.socialcloud.sdk.core.user.AmityFollowStatusFilter
import com.syvavia.ekosdk.internal.api.EkoApi
import com.syvavia.ekosdk.internal.api.dto.EkoFollowListDto
import com.syvavia.ekosdk.internal.api.dto.EkoFollowQueryDto
import io.reactivex.rxjava3.core.Single

internal class FollowRemoteDataStore {
    /**
     * The requestFollow, unfollow, acceptFollow and declineFollow methods pass the target user id
     * through unchanged and return the resulting EkoFollowListDto.
     */
    fun requestFollow(userId: String): Single<EkoFollowListDto> =
        EkoApi.get<FollowApi>().requestFollow(userId)

    fun unfollow(userId: String): Single<EkoFollowListDto> =
        EkoApi.get<FollowApi>().unfollow(userId)

    fun acceptFollow(userId: String): Single<EkoFollowListDto> =
        EkoApi.get<FollowApi>().acceptFollow(userId)

    fun declineFollow(userId: String): Single<EkoFollowListDto> =
        EkoApi.get<FollowApi>().declineFollow(userId)

    /**
     * The info lookups return the same EkoFollowListDto type as the follow actions.
     */
    fun getMyFollowInfo(): Single<EkoFollowListDto> =
        EkoApi.get<FollowApi>().getMyFollowInfo()

    fun getUserFollowInfo(userId: String): Single<EkoFollowListDto> =
        EkoApi.get<FollowApi>().getUserFollowInfo(userId)

    /**
     * The paged queries send the filter as its apiKey string. A null limit or token is forwarded
     * to the API as null, so a caller may leave out both.
     */
    fun getMyFollowers(
        filter: AmityFollowStatusFilter,
        limit: Int? = null,
        token: String? = null
    ): Single<EkoFollowQueryDto> =
        EkoApi.get<FollowApi>().queryMyFollowers(
            filter.apiKey,
            limit,
            token
        )

    fun getUserFollowers(
        userId: String,
        filter: AmityFollowStatusFilter,
        limit: Int? = null,
        token: String? = null
    ): Single<EkoFollowQueryDto> =
        EkoApi.get<FollowApi>().queryUserFollowers(
            userId,
            filter.apiKey,
            limit,
            token
        )

    fun getMyFollowings(
        filter: AmityFollowStatusFilter,
        limit: Int? = null,
        token: String? = null
    ): Single<EkoFollowQueryDto> =
        EkoApi.get<FollowApi>().queryMyFollowings(
            filter.apiKey,
            limit,
            token
        )

    fun getUserFollowings(
        userId: String,
        filter: AmityFollowStatusFilter,
        limit: Int? = null,
        token: String? = null
    ): Single<EkoFollowQueryDto> =
        EkoApi.get<FollowApi>().queryUserFollowings(
            userId,
            filter.apiKey,
            limit,
            token
        )
}
