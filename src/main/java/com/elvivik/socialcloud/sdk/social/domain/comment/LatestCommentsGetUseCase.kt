/*
 * Returns the latest cached top-level comments of one reference, composed for callers.
 */
package com.elvivik.socialcloud.sdk.social.domain.comment

import com.elvivik.socialcloud.sdk.social.comment.AmityComment
import com.elvivik.socialcloud.sdk.social.data.comment.CommentRepository

class LatestCommentsGetUseCase {

    /**
     * Reads the latest top-level comments of the reference from the local store; each is run
     * through the comment composer, so its replies are filled too.
     */
    fun execute(referenceType: String, referenceId: String): List<AmityComment> {
        return CommentRepository().getLatestComments(referenceType, referenceId).map {
            // A new composer is made for each comment, and the list keeps the order the repository
            // returns.
            CommentComposerUseCase().execute(it)
        }
    }
}
