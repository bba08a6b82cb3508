/*
 * Validates the flag type arguments through EkoPreconditions, then returns UserRepository's
 * flagging Completable for the given user id.
 */
package com.syvavia.ekosdk.internal.usecase.user

import com.elvivik.socialcloud.sdk.core.data.user.UserRepository
import com.syvavia.ekosdk.internal.report.AmityFlagType
import com.syvavia.ekosdk.internal.util.EkoPreconditions

import io.reactivex.rxjava3.core.Completable

/**
 * Flags another user after validating the given flag types.
 */
internal class FlagUserUseCase {
    fun execute(userId: String, vararg flagTypes: AmityFlagType): Completable {
        // Runs eagerly inside execute, before anything subscribes to the returned Completable.
        EkoPreconditions.checkValidParameter(flagTypes, "flagTypes")
        return UserRepository().flagUser(userId)
    }
}
