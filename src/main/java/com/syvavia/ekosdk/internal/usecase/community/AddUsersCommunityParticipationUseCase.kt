/*
 * Adds the listed users to a community through a new CommunityMembershipRepository, with no
 * validation done in this class.
 */
package com.syvavia.ekosdk.internal.usecase.community

import com.elvivik.socialcloud.sdk.social.data.community.membership.CommunityMembershipRepository
import io.reactivex.rxjava3.core.Completable

internal class AddUsersCommunityParticipationUseCase {

    fun execute(communityId: String, userIds: List<String>): Completable {
        return CommunityMembershipRepository().addUsers(communityId, userIds)
    }
}
