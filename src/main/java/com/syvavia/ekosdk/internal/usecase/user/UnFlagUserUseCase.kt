/*
 * Unflags a user through a new UserRepository. The flag-type arguments are checked with
 * EkoPreconditions when execute is called, before any Completable is created.
 */
package com.syvavia.ekosdk.internal.usecase.user

import com.elvivik.socialcloud.sdk.core.data.user.UserRepository
import com.syvavia.ekosdk.internal.report.AmityFlagType
import com.syvavia.ekosdk.internal.util.EkoPreconditions
import io.reactivex.rxjava3.core.Completable

internal class UnFlagUserUseCase {

    fun execute(userId: String, vararg flagTypes: AmityFlagType): Completable {
        EkoPreconditions.checkValidParameter(flagTypes, "flagTypes")
        return UserRepository().unflagUser(userId)
    }

}
