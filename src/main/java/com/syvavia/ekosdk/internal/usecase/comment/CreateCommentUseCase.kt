/*
 * Creates a comment under a reference, passing the nullable parentId, commentId, data, metadata
 * and mentionees straight to a new CommentRepository. It then runs the created comment through
 * CommentComposerUseCase, so callers receive the composed form.
 */
package com.syvavia.ekosdk.internal.usecase.comment

import com.elvivik.socialcloud.sdk.core.mention.AmityMentioneeTarget
import com.elvivik.socialcloud.sdk.social.comment.AmityComment
import com.elvivik.socialcloud.sdk.social.data.comment.CommentRepository
import com.elvivik.socialcloud.sdk.social.domain.comment.CommentComposerUseCase
import com.google.gson.JsonObject

import io.reactivex.rxjava3.core.Single

internal class CreateCommentUseCase {

    fun execute(
        referenceType: String,
        referenceId: String,
        parentId: String?,
        commentId: String?,
        data: JsonObject?,
        metadata: JsonObject?,
        mentionees: List<AmityMentioneeTarget>?
    ): Single<AmityComment> {
        return CommentRepository()
            .createComment(referenceType, referenceId, parentId, commentId, data, metadata, mentionees)
            .map {
                // This runs only on success. A repository error skips this map and reaches the
                // subscriber unchanged.
                CommentComposerUseCase().execute(it)
            }
    }
}
