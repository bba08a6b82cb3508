/*
 * Fills a channel member's user field with the composed user from UserGetUseCase, which already
 * carries avatar and flag state.
 */
package com.elvivik.socialcloud.sdk.chat.domain.channel.membership

import com.elvivik.socialcloud.sdk.chat.channel.AmityChannelMember
import com.elvivik.socialcloud.sdk.core.domain.ComposerUseCase
import com.elvivik.socialcloud.sdk.core.domain.user.UserGetUseCase

internal class ChannelMemberComposerUseCase : ComposerUseCase() {

    /**
     * Mutates the given member in place. If the user lookup returns null, the existing user is
     * kept.
     */
    fun execute(member: AmityChannelMember): AmityChannelMember {
        // The lookup is synchronous and keyed by the member's own user id.
        UserGetUseCase().execute(member.getUserId())?.let { user ->
            member.user = user
        }
        return member
    }
}
