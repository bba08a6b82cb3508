/*
 * Deletes a community by id through CommunityRepository once the id passes the precondition check,
 * which runs before any Completable is created.
 */
package com.syvavia.ekosdk.internal.usecase.community

import com.elvivik.socialcloud.sdk.social.data.community.CommunityRepository
import com.syvavia.ekosdk.internal.util.EkoPreconditions
import io.reactivex.rxjava3.core.Completable

internal class DeleteCommunityUseCase {

    fun execute(communityId: String): Completable {
        EkoPreconditions.checkValidParameter(communityId, "communityId")
        return CommunityRepository().deleteCommunity(communityId)
    }
}
