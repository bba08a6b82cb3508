/*
 * Flags or unflags one post by id. The public no-argument methods pass SPAM to private vararg
 * overloads, and each overload runs a new use case and converts its result to a Completable.
 */
package com.elvivik.socialcloud.sdk.social.feed

import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.internal.report.AmityFlagType
import com.syvavia.ekosdk.internal.report.AmityFlagger
import com.syvavia.ekosdk.internal.usecase.post.FlagPostUseCase
import com.syvavia.ekosdk.internal.usecase.post.UnFlagPostUseCase
import io.reactivex.Completable

class AmityPostFlagger internal constructor(
    private val postId: String
) : AmityFlagger() {

    /**
     * Spreads any number of flag types into the use case, although the public methods pass only
     * SPAM.
     */
    private fun flag(vararg flagType: AmityFlagType): Completable =
        FlagPostUseCase()
            .execute(postId, *flagType)
            .toV2()

    private fun unflag(vararg flagType: AmityFlagType): Completable =
        UnFlagPostUseCase()
            .execute(postId, *flagType)
            .toV2()

    fun flag(): Completable = flag(AmityFlagType.SPAM)

    fun unflag(): Completable = unflag(AmityFlagType.SPAM)

}
