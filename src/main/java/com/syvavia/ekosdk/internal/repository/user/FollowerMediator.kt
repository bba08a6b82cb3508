/*
 * Pages through the follower relationships of one user. The DynamicQueryStreamMediator base drives
 * the calls here: requests go to FollowRemoteDataStore, each response is persisted by
 * FollowQueryPersister and turned into a query token. A FollowerReactorUseCase supplies the live
 * Flowable of AmityFollowRelationship. userId and filter feed both the FollowerKeyCreator and
 * every request, so together they fix which stream this mediator serves.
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
import com.syvavia.ekosdk.internal.keycreator.FollowerKeyCreator
import com.syvavia.ekosdk.internal.mediator.DynamicQueryStreamMediator
import com.syvavia.ekosdk.internal.token.DynamicQueryStreamQueryToken
import com.syvavia.ekosdk.internal.token.QueryStreamQueryToken
import com.syvavia.ekosdk.internal.usecase.user.FollowerReactorUseCase

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

class FollowerMediator(
    val userId: String,
    val filter: AmityFollowStatusFilter
) : DynamicQueryStreamMediator<EkoUserFollowStatusEntity, EkoFollowQueryDto, AmityFollowRelationship>(
    116, FollowerKeyCreator(userId, filter)
) {
    /**
     * A new FollowerReactorUseCase is built on each call, and its stream is passed through toV2 to
     * get the io.reactivex Flowable the base class returns.
     */
    override fun provideReactorPublisher(): Flowable<AmityFollowRelationship> {
        val mapper = FollowerReactorUseCase()
        return mapper.execute(userId, filter).toV2()
    }

    /**
     * The first page sends the page size as limit and no token.
     */
    override fun getFirstPageRequest(pageSize: Int): Single<EkoFollowQueryDto> {
        return getRequest(pageSize, null)
    }

    /**
     * Later pages send only the token and leave limit null.
     */
    override fun getFetchByTokenRequest(token: String): Single<EkoFollowQueryDto> {
        return getRequest(null, token)
    }

    /**
     * The cast assumes that every EkoFollowQueryDto arriving here is an EkoFollowListDto; any
     * other subtype throws ClassCastException before anything is persisted.
     */
    override fun persistResponse(dto: EkoFollowQueryDto): Completable {
        return FollowQueryPersister().persist(dto as EkoFollowListDto).toV2()
    }

    /**
     * Next and previous cursors are null when the response has no paging. The id list keeps page
     * order, so follows with ids a and b give [a, b].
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
        // The check runs on each request, so the endpoint follows whoever is signed in at fetch
        // time. A match uses the own-followers call without userId.
        return if (userId == AmityCoreClient.getUserId()) {
            FollowRemoteDataStore().getMyFollowers(
                filter,
                limit,
                token
            )
        } else {
            FollowRemoteDataStore().getUserFollowers(userId, filter, limit, token)
        }.toV2()
    }
}
