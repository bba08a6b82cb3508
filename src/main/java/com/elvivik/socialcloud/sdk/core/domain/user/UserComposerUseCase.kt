/*
 * Completes a cached user with the parts it refers to only by id: the avatar image from
 * ImageGetUseCase and the flagged-by-me state from FlagRepository. UserGetUseCase runs it on every
 * user it returns.
 */
package com.elvivik.socialcloud.sdk.core.domain.user

import com.elvivik.socialcloud.sdk.core.data.flag.FlagRepository
import com.elvivik.socialcloud.sdk.core.domain.ComposerUseCase
import com.elvivik.socialcloud.sdk.core.domain.file.ImageGetUseCase
import com.elvivik.socialcloud.sdk.core.user.AmityUser

internal class UserComposerUseCase : ComposerUseCase() {

    /**
     * Mutates and returns the same user instance.
     */
    fun execute(user: AmityUser): AmityUser {
        addAvatar(user)
        addMyFlag(user)
        return user
    }

    private fun addAvatar(user: AmityUser) {
        // A user without avatarFileId, or whose image is not found, keeps its current avatar.
        user.avatarFileId?.let { fileId ->
            ImageGetUseCase().execute(fileId)?.let { image ->
                user.avatar = image
            }
        }
    }

    private fun addMyFlag(user: AmityUser) {
        // Always overwritten, even when the avatar step kept the old value, so the flag follows
        // the repository on every compose.
        user.isFlaggedByMe = FlagRepository().isUserFlaggedByMe(user.userId)
    }
}
