/*
 * Applies a UserUpdateOption to a user and emits the updated AmityUser. userId is validated with
 * EkoPreconditions synchronously at call time, before the repository builds its Single.
 */
package com.syvavia.ekosdk.internal.usecase.user

import com.elvivik.socialcloud.sdk.core.data.user.UserRepository
import com.elvivik.socialcloud.sdk.core.user.AmityUser
import com.syvavia.ekosdk.internal.repository.user.UserUpdateOption
import com.syvavia.ekosdk.internal.util.EkoPreconditions
import io.reactivex.rxjava3.core.Single

internal class UpdateUserUseCase {

    fun execute(userId: String, option: UserUpdateOption): Single<AmityUser> {
        EkoPreconditions.checkValidParameter(userId, "userId")
        return UserRepository().updateUser(userId, option)
    }
}
