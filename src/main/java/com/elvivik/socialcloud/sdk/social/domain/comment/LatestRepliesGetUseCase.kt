/*
 * Loads the latest replies under a parent comment for a reference and enriches each one through
 * CommentComposerUseCase, keeping the repository's order.
 */
package com.elvivik.socialcloud.sdk.social.domain.comment

import com.elvivik.socialcloud.sdk.social.comment.AmityComment
import com.elvivik.socialcloud.sdk.social.data.comment.CommentRepository

class LatestRepliesGetUseCase {

    fun execute(referenceType: String, referenceId: String, parentId: String): List<AmityComment> {
        return CommentRepository().getLatestReplies(referenceType, referenceId, parentId).map {
            CommentComposerUseCase().execute(it)
        }
    }
}
