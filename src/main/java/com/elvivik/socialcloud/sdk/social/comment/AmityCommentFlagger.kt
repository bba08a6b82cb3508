/*
 * Flags or unflags one comment by its id. Both public calls send only the SPAM type, run the
 * matching use case, and convert its result to an io.reactivex Completable.
 */
package com.elvivik.socialcloud.sdk.social.comment

import com.syvavia.core.utils.toV2
import com.syvavia.ekosdk.internal.report.AmityFlagType
import com.syvavia.ekosdk.internal.report.AmityFlagger
import com.syvavia.ekosdk.internal.usecase.comment.FlagCommentUseCase
import com.syvavia.ekosdk.internal.usecase.comment.UnFlagCommentUseCase

import io.reactivex.Completable

class AmityCommentFlagger internal constructor(private val commentId: String) : AmityFlagger() {

    fun flag(): Completable {
        return flag(AmityFlagType.SPAM)
    }

    fun unflag(): Completable {
        return unflag(AmityFlagType.SPAM)
    }

    /**
     * A new use case is created on every call, and the given types are spread into its execute
     * call.
     */
    private fun flag(vararg flagTypes: AmityFlagType): Completable {
        return FlagCommentUseCase().execute(commentId, *flagTypes).toV2()
    }

    private fun unflag(vararg flagTypes: AmityFlagType): Completable {
        return UnFlagCommentUseCase().execute(commentId, *flagTypes).toV2()
    }
}
