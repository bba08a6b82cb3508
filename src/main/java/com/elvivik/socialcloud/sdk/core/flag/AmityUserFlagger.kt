/*
 * Flags or unflags one user for moderation. Each public call picks the hate-speech flag type and
 * hands it, with the stored user id, to a new use case instance, then returns the result converted
 * by toV2.
 */
package com.elvivik.socialcloud.sdk.core.flag

import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.internal.report.AmityFlagType
import com.syvavia.ekosdk.internal.report.AmityFlagger
import com.syvavia.ekosdk.internal.usecase.user.FlagUserUseCase
import com.syvavia.ekosdk.internal.usecase.user.UnFlagUserUseCase

class AmityUserFlagger(private val userId: String)
    : AmityFlagger() {

    fun flag() = flag(AmityFlagType.HATE_SPEECH)

    fun unflag() = unflag(AmityFlagType.HATE_SPEECH)

    private fun flag(vararg flagTypes: AmityFlagType)
            = FlagUserUseCase()
            .execute(userId, *flagTypes)
            .toV2()

    private fun unflag(vararg flagTypes: AmityFlagType)
            = UnFlagUserUseCase()
            .execute(userId, *flagTypes)
            .toV2()
}
