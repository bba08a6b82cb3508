/*
 * Passes the repository's live user stream to domain code. Unlike UserGetUseCase, this class adds
 * no composing step of its own.
 */
package com.elvivik.socialcloud.sdk.core.domain.user

import com.elvivik.socialcloud.sdk.core.data.user.UserRepository
import com.elvivik.socialcloud.sdk.core.user.AmityUser
import io.reactivex.rxjava3.core.Flowable

internal class UserObserveUseCase {

    /**
     * Emits the cached user on every change of its row; errors with ITEM_NOT_FOUND when the user
     * is not cached.
     */
    fun execute(userId: String): Flowable<AmityUser> {
        return UserRepository().observe(userId)
    }
}
