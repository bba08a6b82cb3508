/*
 * Attaches a user to a community membership in place, looked up by the member's user id; if no
 * user is found, the existing value is kept and the same member is returned.
 */
package com.elvivik.socialcloud.sdk.social.domain.community.member

import com.elvivik.socialcloud.sdk.core.domain.ComposerUseCase
import com.elvivik.socialcloud.sdk.core.domain.user.UserGetUseCase
import com.elvivik.socialcloud.sdk.social.community.AmityCommunityMember

internal class CommunityMemberComposerUseCase : ComposerUseCase() {

    fun execute(member: AmityCommunityMember): AmityCommunityMember {
        UserGetUseCase().execute(member.getUserId())?.let { user ->
            member.user = user
        }
        return member
    }
}
