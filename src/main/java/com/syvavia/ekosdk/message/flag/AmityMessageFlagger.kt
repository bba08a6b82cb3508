/*
 * Wraps the flag and unflag message use cases for one message id, turning each use case result
 * into an RxJava 2 Completable via toV2.
 */
package com.syvavia.ekosdk.message.flag

import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.internal.report.AmityFlagger
import com.syvavia.ekosdk.internal.usecase.message.FlagMessageUseCase
import com.syvavia.ekosdk.internal.usecase.message.UnFlagMessageUseCase

import io.reactivex.Completable

class AmityMessageFlagger(private val messageId: String) : AmityFlagger() {

    /**
     * Each call builds a new use case, so flag and unflag share no state.
     */
    fun flag(): Completable {
        return FlagMessageUseCase()
                .execute(messageId)
                .toV2()
    }

    fun unflag(): Completable {
        return UnFlagMessageUseCase()
                .execute(messageId)
                .toV2()
    }

}
