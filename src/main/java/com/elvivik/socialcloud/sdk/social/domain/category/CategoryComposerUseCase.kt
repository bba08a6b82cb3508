/*
 * Sets a community category's avatar from its avatar file id and returns that same object.
 */
package com.elvivik.socialcloud.sdk.social.domain.category

import com.elvivik.socialcloud.sdk.core.domain.ComposerUseCase
import com.elvivik.socialcloud.sdk.core.domain.file.ImageGetUseCase
import com.elvivik.socialcloud.sdk.social.community.AmityCommunityCategory

internal class CategoryComposerUseCase : ComposerUseCase() {

    fun execute(category: AmityCommunityCategory): AmityCommunityCategory {
        // If there is no file id or no image is found, the avatar is left unchanged.
        category.avatarFileId?.let { fileId ->
            ImageGetUseCase().execute(fileId)?.let { image ->
                category.avatar = image
            }
        }
        return category
    }
}
