/*
 * Deletes a comment through a new CommentRepository, forwarding the hardDelete flag and returning
 * its Completable as is.
 */
package com.syvavia.ekosdk.internal.usecase.comment

import com.elvivik.socialcloud.sdk.social.data.comment.CommentRepository

import io.reactivex.rxjava3.core.Completable

internal class DeleteCommentUseCase {

    fun execute(commentId: String, hardDelete : Boolean): Completable {
        return CommentRepository().deleteComment(commentId, hardDelete)
    }
}
