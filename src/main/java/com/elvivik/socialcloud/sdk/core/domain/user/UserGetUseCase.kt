/*
 * Returns a cached user that is already composed with avatar and flag state. Callers include the
 * message and channel member composers.
 */
package com.elvivik.socialcloud.sdk.core.domain.user

import com.elvivik.socialcloud.sdk.core.data.user.UserRepository
import com.elvivik.socialcloud.sdk.core.user.AmityUser

internal class UserGetUseCase {

    /**
     * Returns null when the user is not cached, and composing is skipped.
     */
    fun execute(userId: String): AmityUser? {
        return UserRepository().getUser(userId)?.let { user ->
            UserComposerUseCase().execute(user)
        }
    }
}
