/*
 * Flags a comment after checking the id and the flag types. The checks run when execute is called,
 * before the repository's Completable is created, not at subscription time.
 */
package com.syvavia.ekosdk.internal.usecase.comment

import com.elvivik.socialcloud.sdk.social.data.comment.CommentRepository
import com.syvavia.ekosdk.internal.report.AmityFlagType
import com.syvavia.ekosdk.internal.util.EkoPreconditions

import io.reactivex.rxjava3.core.Completable

internal class FlagCommentUseCase {

    fun execute(commentId: String, vararg flagTypes: AmityFlagType): Completable {
        EkoPreconditions.checkValidId(commentId, "commentId")
        EkoPreconditions.checkValidParameter(*flagTypes, parameter = "flagTypes")
        return CommentRepository().flagComment(commentId)
    }
}
