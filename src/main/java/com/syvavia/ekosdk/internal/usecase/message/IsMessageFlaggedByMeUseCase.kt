/*
 * Answers synchronously whether the current user has flagged a message by delegating to
 * FlagRepository, with no Rx wrapping.
 */
package com.syvavia.ekosdk.internal.usecase.message

import com.elvivik.socialcloud.sdk.core.data.flag.FlagRepository

internal class IsMessageFlaggedByMeUseCase {

    fun execute(messageId: String): Boolean {
        return FlagRepository().isMessageFlaggedByMe(messageId)
    }
}
