/*
 * Edits a comment's data, metadata and mentionees through a new CommentRepository. It then runs
 * the edited comment through CommentComposerUseCase before emitting it.
 */
package com.syvavia.ekosdk.internal.usecase.comment

import com.elvivik.socialcloud.sdk.core.mention.AmityMentioneeTarget
import com.elvivik.socialcloud.sdk.social.comment.AmityComment
import com.elvivik.socialcloud.sdk.social.data.comment.CommentRepository
import com.elvivik.socialcloud.sdk.social.domain.comment.CommentComposerUseCase
import com.google.gson.JsonObject

import io.reactivex.rxjava3.core.Single

internal class EditCommentUseCase {

    fun execute(
        commentId: String,
        data: JsonObject?,
        metadata: JsonObject?,
        mentionees: List<AmityMentioneeTarget>?
    ): Single<AmityComment> {
        return CommentRepository().editComment(commentId, data, metadata, mentionees)
            .map {
                // A new composer is created for each emission, and a Single emits at most once, so
                // each call creates one.
                CommentComposerUseCase().execute(it)
            }
    }
}
