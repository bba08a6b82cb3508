/*
 * Binds member operations to one community ID. addMembers and removeMembers each create a new use
 * case with that ID and the given user IDs, then convert its result with toV2 into an RxJava 2
 * Completable. getMembers and searchMembers make no request themselves and only return builders
 * already bound to the community, with searchMembers also fixing the keyword.
 */
package com.elvivik.socialcloud.sdk.social.community

import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.internal.usecase.community.AddUsersCommunityParticipationUseCase
import com.syvavia.ekosdk.internal.usecase.community.RemoveUsersCommunityParticipationUseCase
import io.reactivex.Completable

class AmityCommunityParticipation(private val communityId: String) {

    fun getMembers(): AmityCommunityMembershipQuery.Builder {
        return AmityCommunityMembershipQuery.Builder(communityId)
    }

    fun addMembers(userIds: List<String>): Completable {
        return AddUsersCommunityParticipationUseCase()
                .execute(communityId, userIds)
                .toV2()
    }

    fun removeMembers(userIds: List<String>): Completable {
        return RemoveUsersCommunityParticipationUseCase()
                .execute(communityId, userIds)
                .toV2()
    }

    fun searchMembers(keyword: String): AmityCommunityMemberSearch.Builder {
        return AmityCommunityMemberSearch.Builder(communityId, keyword)
    }

}
