/*
 * Streams one comment by id, passing each value that the repository's observeComment emits through
 * CommentComposerUseCase before it reaches the subscriber.
 */
package com.syvavia.ekosdk.internal.usecase.comment

import com.elvivik.socialcloud.sdk.social.comment.AmityComment
import com.elvivik.socialcloud.sdk.social.data.comment.CommentRepository
import com.elvivik.socialcloud.sdk.social.domain.comment.CommentComposerUseCase
import io.reactivex.rxjava3.core.Flowable

internal class ObserveSingleCommentUseCase {
    fun execute(commentId: String): Flowable<AmityComment> {
        return CommentRepository().observeComment(commentId)
            .map { CommentComposerUseCase().execute(it) }
    }
}
