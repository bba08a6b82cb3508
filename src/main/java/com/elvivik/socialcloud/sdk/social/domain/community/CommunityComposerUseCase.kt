/*
 * Enriches a community in place with its user, avatar image and categories, each looked up from
 * ids the community already carries, and returns the same instance.
 */
package com.elvivik.socialcloud.sdk.social.domain.community

import com.elvivik.socialcloud.sdk.core.domain.ComposerUseCase
import com.elvivik.socialcloud.sdk.core.domain.file.ImageGetUseCase
import com.elvivik.socialcloud.sdk.core.domain.user.UserGetUseCase
import com.elvivik.socialcloud.sdk.social.community.AmityCommunity
import com.elvivik.socialcloud.sdk.social.domain.category.CategoryGetUseCase

internal class CommunityComposerUseCase : ComposerUseCase() {

    fun execute(community: AmityCommunity): AmityCommunity {
        // A null user lookup leaves the existing user untouched rather than clearing it; the
        // avatar lookup below works the same way.
        UserGetUseCase().execute(community.getUserId())?.let { user ->
            community.user = user
        }
        ImageGetUseCase().execute(community.getAvatarFileId())?.let { avatarImage ->
            community.avatarImage = avatarImage
        }
        // Unlike user and avatar, categories are assigned whatever the lookup returns, with no
        // null check.
        community.categories = CategoryGetUseCase().execute(community.getCategoryIds())
        return community
    }
}
