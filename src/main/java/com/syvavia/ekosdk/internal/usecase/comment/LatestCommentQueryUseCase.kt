/*
 * Fetches the latest comment for a reference as a Single, filtered by the isFilterByParentId
 * switch, and runs it through CommentComposerUseCase before emitting. Composing happens on the
 * thread where the repository Single emits.
 */
package com.syvavia.ekosdk.internal.usecase.comment

import com.elvivik.socialcloud.sdk.social.comment.AmityComment
import com.elvivik.socialcloud.sdk.social.data.comment.CommentRepository
import com.elvivik.socialcloud.sdk.social.domain.comment.CommentComposerUseCase

import io.reactivex.rxjava3.core.Single

internal class LatestCommentQueryUseCase {

    fun execute(referenceId: String, referenceType: String, isFilterByParentId: Boolean): Single<AmityComment> {
        return CommentRepository().getLatestComment(
            referenceId,
            referenceType,
            isFilterByParentId
        ).map {
            CommentComposerUseCase().execute(it)
        }
    }
}
