/*
 * Pages through the accounts a user follows, using the same flow as the follower mediator. The
 * DynamicQueryStreamMediator base asks for first-page and token requests, persists each response
 * through FollowQueryPersister and turns it into a DynamicQueryStreamQueryToken. A
 * FollowingReactorUseCase supplies the live stream of AmityFollowRelationship. userId and filter
 * key the stream through FollowingKeyCreator and are sent with every request.
 */
package com.syvavia.ekosdk.internal.repository.user

import com.elvivik.socialcloud.sdk.AmityCoreClient
import com.elvivik.socialcloud.sdk.core.data.follow.FollowQueryPersister
import com.elvivik.socialcloud.sdk.core.data.follow.FollowRemoteDataStore
import com.elvivik.socialcloud.sdk.core.user.AmityFollowRelationship
import com.elvivik.socialcloud.sdk.core.user.AmityFollowStatusFilter
import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.internal.api.dto.EkoFollowListDto
import com.syvavia.ekosdk.internal.api.dto.EkoFollowQueryDto
import com.syvavia.ekosdk.internal.data.model.EkoUserFollowStatusEntity
import com.syvavia.ekosdk.internal.keycreator.FollowingKeyCreator
import com.syvavia.ekosdk.internal.mediator.DynamicQueryStreamMediator
import com.syvavia.ekosdk.internal.token.DynamicQueryStreamQueryToken
import com.syvavia.ekosdk.internal.token.QueryStreamQueryToken
import com.syvavia.ekosdk.internal.usecase.user.FollowingReactorUseCase

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

class FollowingMediator(
    val userId: String,
    val filter: AmityFollowStatusFilter
) : DynamicQueryStreamMediator<EkoUserFollowStatusEntity, EkoFollowQueryDto, AmityFollowRelationship>(
    112, FollowingKeyCreator(userId, filter)
) {
    /**
     * Each call creates its own FollowingReactorUseCase. Its stream goes through toV2 to match the
     * io.reactivex return type.
     */
    override fun provideReactorPublisher(): Flowable<AmityFollowRelationship> {
        val reactor = FollowingReactorUseCase()
        return reactor.execute(userId, filter).toV2()
    }

    /**
     * The page size becomes the request limit, with a null token.
     */
    override fun getFirstPageRequest(pageSize: Int): Single<EkoFollowQueryDto> {
        return getRequest(pageSize, null)
    }

    /**
     * Token requests pass a null limit.
     */
    override fun getFetchByTokenRequest(token: String): Single<EkoFollowQueryDto> {
        return getRequest(null, token)
    }

    /**
     * Any dto that is not an EkoFollowListDto fails the cast with ClassCastException.
     */
    override fun persistResponse(dto: EkoFollowQueryDto): Completable {
        return FollowQueryPersister().persist(dto as EkoFollowListDto).toV2()
    }

    /**
     * The token carries the paging cursors (null without paging) and the follow ids in response
     * order.
     */
    override fun convertResponseToQueryToken(dto: EkoFollowQueryDto): QueryStreamQueryToken {
        return DynamicQueryStreamQueryToken(
            dynamicQueryStreamKeyCreator,
            dto.paging?.next,
            dto.paging?.previous,
            dto.follows.map { it.id }
        )
    }

    private fun getRequest(limit: Int?, token: String?): Single<EkoFollowQueryDto> {
        // Comparing with the current client user id picks the own-followings endpoint for the
        // signed-in user. Any other id uses the per-user call.
        return if (userId == AmityCoreClient.getUserId()) {
            FollowRemoteDataStore().getMyFollowings(filter, limit, token)
        } else {
            FollowRemoteDataStore().getUserFollowings(userId, filter, limit, token)
        }.toV2()
    }
}
