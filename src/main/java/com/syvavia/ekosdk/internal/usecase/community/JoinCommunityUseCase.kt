/*
 * Joins the current user to a community by id through CommunityRepository, checking the id before
 * any Completable is created.
 */
package com.syvavia.ekosdk.internal.usecase.community

import com.elvivik.socialcloud.sdk.social.data.community.CommunityRepository
import com.syvavia.ekosdk.internal.util.EkoPreconditions
import io.reactivex.rxjava3.core.Completable

internal class JoinCommunityUseCase {

    fun execute(communityId: String): Completable {
        EkoPreconditions.checkValidParameter(communityId, "communityId")
        return CommunityRepository().joinCommunity(communityId)
    }
}
