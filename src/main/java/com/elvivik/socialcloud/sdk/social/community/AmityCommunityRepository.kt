/*
 * Acts as the entry point for community operations, handing each call either to a fresh use case
 * whose reactive result is converted with toV2, or to a builder or helper object keyed by a
 * community id. The class holds no state, so its methods can be called in any order and repeated
 * calls share no instances.
 */
package com.elvivik.socialcloud.sdk.social.community

import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.internal.usecase.community.CommunityLiveObjectUseCase
import com.syvavia.ekosdk.internal.usecase.community.DeleteCommunityUseCase
import com.syvavia.ekosdk.internal.usecase.community.JoinCommunityUseCase
import com.syvavia.ekosdk.internal.usecase.community.LeaveCommunityUseCase
import com.syvavia.ekosdk.internal.usecase.community.RecommendedCommunityQueryUseCase
import com.syvavia.ekosdk.internal.usecase.community.TrendingCommunityQueryUseCase

import io.reactivex.Completable
import io.reactivex.Flowable

class AmityCommunityRepository {

    /**
     * Only the display name is required up front; the returned builder collects the optional
     * fields, and its build() yields an AmityCommunityCreator.
     */
    fun createCommunity(displayName: String): AmityCommunityWithDisplayNameCreateByAdmin.Builder {
        return AmityCommunityWithDisplayNameCreateByAdmin.Builder(displayName)
    }

    fun getCommunities(): AmityCommunityQueryWithKeywordBuilder.Builder {
        return AmityCommunityQueryWithKeywordBuilder.Builder()
    }

    /**
     * A new use case instance is made on every call, here and in the other use-case methods, so no
     * use case object is shared between calls.
     */
    fun getRecommendedCommunities(): Flowable<List<AmityCommunity>> {
        return RecommendedCommunityQueryUseCase().execute().toV2()
    }

    fun getTrendingCommunities(): Flowable<List<AmityCommunity>> {
        return TrendingCommunityQueryUseCase().execute().toV2()
    }

    fun membership(communityId: String): AmityCommunityParticipation {
        return AmityCommunityParticipation(communityId)
    }

    fun getCommunity(communityId: String): Flowable<AmityCommunity> {
        return CommunityLiveObjectUseCase().execute(communityId).toV2()
    }

    fun getCategories(): AmityCommunityCategoryQuery.Builder {
        return AmityCommunityCategoryQuery.Builder()
    }

    fun deleteCommunity(communityId: String): Completable {
        return DeleteCommunityUseCase().execute(communityId).toV2()
    }

    /**
     * Nothing is sent from here; the update starts only after the builder is built and update() is
     * called on the resulting AmityCommunityUpdate.
     */
    fun updateCommunity(communityId: String): AmityCommunityWithCommunityIdByAdminUpdate.Builder {
        return AmityCommunityWithCommunityIdByAdminUpdate.Builder(communityId)
    }

    fun joinCommunity(communityId: String): Completable {
        return JoinCommunityUseCase().execute(communityId).toV2()
    }

    fun leaveCommunity(communityId: String): Completable {
        return LeaveCommunityUseCase().execute(communityId).toV2()
    }

    fun moderation(communityId: String): AmityCommunityModeration {
        return AmityCommunityModeration(communityId)
    }

    fun notification(communityId: String): AmityCommunityNotification {
        return AmityCommunityNotification(communityId)
    }
}
