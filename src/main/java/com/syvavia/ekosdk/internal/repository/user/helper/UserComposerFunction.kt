/*
 * Turns a stored user entity into the public user model through the androidx Function interface,
 * so it can serve wherever such a mapper is expected.
 */
package com.syvavia.ekosdk.internal.repository.user.helper

import androidx.arch.core.util.Function
import com.elvivik.socialcloud.sdk.core.data.user.UserModelMapper
import com.elvivik.socialcloud.sdk.core.domain.user.UserComposerUseCase
import com.elvivik.socialcloud.sdk.core.user.AmityUser
import com.syvavia.ekosdk.UserEntity

/**
 * Used to be able to compose the external model
 */
@Deprecated("To be removed with PagedList")
class UserComposerFunction : Function<UserEntity, AmityUser> {

    override fun apply(input: UserEntity): AmityUser {
        // UserModelMapper converts the entity first, and UserComposerUseCase then runs on that
        // result.
        return UserComposerUseCase().execute(UserModelMapper().map(input))
    }
}
