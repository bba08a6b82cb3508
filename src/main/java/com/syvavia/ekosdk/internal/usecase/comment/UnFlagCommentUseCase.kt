/*
 * Removes a flag from a comment by delegating to a new CommentRepository once the arguments pass
 * the precondition checks.
 */
package com.syvavia.ekosdk.internal.usecase.comment

import com.elvivik.socialcloud.sdk.social.data.comment.CommentRepository
import com.syvavia.ekosdk.internal.report.AmityFlagType
import com.syvavia.ekosdk.internal.util.EkoPreconditions
import io.reactivex.rxjava3.core.Completable

internal class UnFlagCommentUseCase  {

    fun execute(commentId: String, vararg flagTypes: AmityFlagType): Completable {
        // These checks run as soon as execute is called, before any Completable is built, rather
        // than when the caller subscribes.
        EkoPreconditions.checkValidId(commentId, "commentId")
        EkoPreconditions.checkValidParameter(flagTypes, "flagTypes")
        return CommentRepository().unflagComment(commentId)
    }
}
